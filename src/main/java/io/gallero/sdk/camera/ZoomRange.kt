/*
 * A zoom range held as a minimum and a maximum; BarcodeCameraView keeps one, null until it is set.
 */
package io.gallero.sdk.camera

data class ZoomRange(val minZoom: Float, val maxZoom: Float)
