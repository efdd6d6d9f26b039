/*
 * An enum with no constants, used as the element type of BarcodeCameraView's accepted document
 * formats.
 */
package io.gallero.sdk.barcode.entity

enum class BarcodeDocumentFormat
