/*
 * Holds three barcode screen settings, each read-only from outside and written through its setter.
 * The image generation type starts at NONE, the flash starts off, and the auto-cancel timeout
 * starts at zero.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType

/**
 * Keeps the barcode screen's scanning settings.
 */
class BarcodeCameraPresenter {

    var barcodeImageGenerationType = BarcodeImageGenerationType.NONE
        private set

    var isFlashEnabled = false
        private set

    var autoCancelTimeout = 0
        private set

    fun setBarcodeImageGenerationType(barcodeImageGenerationType: BarcodeImageGenerationType) {
        this.barcodeImageGenerationType = barcodeImageGenerationType
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        isFlashEnabled = flashEnabled
    }

    fun setAutoCancelTimeout(autoCancelTimeout: Int) {
        this.autoCancelTimeout = autoCancelTimeout
    }
}
