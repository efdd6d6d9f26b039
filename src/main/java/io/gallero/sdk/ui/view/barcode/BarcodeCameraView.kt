/*
 * Inflates the barcode screen layout into itself and keeps the scanner's settings. Format filters,
 * text lengths, quiet zone and GS1 go through updateConfig, so each such setter changes one thing
 * and keeps the rest. Camera and image settings are plain properties with private setters and
 * public setter methods.
 */
package io.gallero.sdk.ui.view.barcode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.gallero.sdk.barcode.BarcodeDetectorType
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfigBuilder
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

/**
 * The barcode scanning screen: camera preview, finder overlay, top bar and permission view. The
 * scanner settings are kept in one BarcodeScannerConfig, replaced on each change.
 */
class BarcodeCameraView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Starts from BarcodeScannerConfig's no-argument defaults; in this class it is only ever
     * replaced whole, by updateConfig.
     */
    var barcodeScannerConfig = BarcodeScannerConfig()
        private set

    var barcodeImageGenerationType = BarcodeImageGenerationType.NONE
        private set

    /**
     * Null until setDetectorType runs; no default detector is chosen here.
     */
    var detectorType: BarcodeDetectorType? = null
        private set

    var cameraOrientationMode = CameraOrientationMode.NONE
        private set

    var cameraModule = CameraModule.BACK
        private set

    /**
     * Zero until set; the factor and cameraZoomRange are stored independently, with no check that
     * one lies within the other.
     */
    var cameraZoomFactor = 0f
        private set

    var cameraZoomRange: ZoomRange? = null
        private set

    init {
        // With attachToRoot true, the inflated views become children of this layout.
        LayoutInflater.from(context).inflate(R.layout.gallero_sdk_barcode_camera_view, this, true)
    }

    fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) =
        updateConfig { setBarcodeFormats(barcodeFormats) }

    fun setAcceptedDocumentFormats(acceptedDocumentFormats: List<BarcodeDocumentFormat>) =
        updateConfig { setAcceptedDocumentFormats(acceptedDocumentFormats) }

    /**
     * The additional-config setters pass their change to modifyAdditionalConfig inside one
     * updateConfig step, so each call rebuilds the outer config once.
     */
    fun setMinimumTextLength(minimumTextLength: Int) =
        updateConfig { modifyAdditionalConfig { it.setMinimumTextLength(minimumTextLength) } }

    fun setMaximumTextLength(maximumTextLength: Int) =
        updateConfig { modifyAdditionalConfig { it.setMaximumTextLength(maximumTextLength) } }

    fun setMinimum1DQuietZoneSize(minimum1DQuietZoneSize: Int) =
        updateConfig { modifyAdditionalConfig { it.setMinimum1DQuietZoneSize(minimum1DQuietZoneSize) } }

    /**
     * The additional config builder has no GS1 setter, so a copy of the additional config is set.
     */
    fun setGs1DecodingEnabled(gs1DecodingEnabled: Boolean) = updateConfig {
        // The lambda reads barcodeScannerConfig before updateConfig assigns the new one, so the
        // copy starts from the last completed update.
        setAdditionalConfig(barcodeScannerConfig.additionalConfig.copy(gs1DecodingEnabled = gs1DecodingEnabled))
    }

    fun setBarcodeImageGenerationType(barcodeImageGenerationType: BarcodeImageGenerationType) {
        this.barcodeImageGenerationType = barcodeImageGenerationType
    }

    fun setDetectorType(detectorType: BarcodeDetectorType) {
        this.detectorType = detectorType
    }

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        this.cameraOrientationMode = cameraOrientationMode
    }

    fun setCameraModule(cameraModule: CameraModule) {
        this.cameraModule = cameraModule
    }

    fun setCameraZoomFactor(cameraZoomFactor: Float) {
        this.cameraZoomFactor = cameraZoomFactor
    }

    fun setCameraZoomRange(cameraZoomRange: ZoomRange) {
        this.cameraZoomRange = cameraZoomRange
    }

    private fun updateConfig(change: BarcodeScannerConfigBuilder.() -> BarcodeScannerConfigBuilder) {
        // The builder is seeded from the current config, then the change runs with the builder as
        // receiver, then build makes the replacement. The assignment comes last, so a change that
        // throws leaves the old config in place, and each call starts from what the previous call
        // produced.
        barcodeScannerConfig = BarcodeScannerConfigBuilder(barcodeScannerConfig).change().build()
    }
}
