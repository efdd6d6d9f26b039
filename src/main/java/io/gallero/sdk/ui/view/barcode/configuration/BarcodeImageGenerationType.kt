/*
 * The three image modes; BarcodeCameraView and BarcodeCameraPresenter both default to NONE.
 */
package io.gallero.sdk.ui.view.barcode.configuration

/**
 * Which barcode images a scan produces: none, the camera's video frame, or a captured photo.
 */
enum class BarcodeImageGenerationType {
    NONE, VIDEO_FRAME, CAPTURED_IMAGE
}
