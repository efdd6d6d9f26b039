/*
 * A FrameLayout that inflates the licence plate scanner layout into itself when it is constructed.
 * It also holds three camera settings: orientation mode, camera module and shake delay. Code
 * outside the class changes them only through the three setter methods. The class stores these
 * values and does not act on them itself.
 */
package io.gallero.sdk.ui.view.licenseplate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.ui.licenseplate.R
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

/**
 * The licence plate scanning screen: finder overlay, top bar and permission view.
 */
class LicensePlateScannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var cameraOrientationMode = CameraOrientationMode.NONE
        private set

    var cameraModule = CameraModule.BACK
        private set

    /**
     * Starts at zero, and the setter stores any Long unchanged, negative values included.
     */
    var significantShakeDelay = 0L
        private set

    init {
        // Passing true attaches the inflated views as children of this layout, so they exist as
        // soon as the constructor returns.
        LayoutInflater.from(context).inflate(R.layout.gallero_sdk_license_plate_scanner_view, this, true)
    }

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        this.cameraOrientationMode = cameraOrientationMode
    }

    fun setCameraModule(cameraModule: CameraModule) {
        this.cameraModule = cameraModule
    }

    fun setSignificantShakeDelay(significantShakeDelay: Long) {
        this.significantShakeDelay = significantShakeDelay
    }
}
