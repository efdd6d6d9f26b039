/*
 * Names the two detector kinds that a barcode scan can be set to run.
 */
package io.gallero.sdk.barcode

/**
 * The barcode detector to run: the machine-learning-based one or the classic one.
 */
enum class BarcodeDetectorType {
    ML_BASED, CLASSIC
}
