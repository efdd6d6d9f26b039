/*
 * Chooses the front or back camera; BarcodeCameraView starts with BACK.
 */
package io.gallero.sdk.camera

enum class CameraModule {
    FRONT, BACK
}
