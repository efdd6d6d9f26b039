/*
 * Orientation modes; BarcodeCameraView starts at NONE.
 */
package io.gallero.sdk.ui.view.base.configuration

enum class CameraOrientationMode {
    NONE, PORTRAIT, LANDSCAPE
}
