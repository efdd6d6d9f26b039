/*
 * Builds a BarcodeScannerConfig by holding the current value and swapping in a copy on each
 * setter, which returns this for chaining. modifyAdditionalConfig opens a nested
 * BarcodeScannerAdditionalConfigBuilder seeded with the current additional config and runs the
 * caller's lambda on it. It then stores the result through setAdditionalConfig. The
 * module-internal build returns the accumulated config.
 */
package io.gallero.sdk.barcode.entity

class BarcodeScannerConfigBuilder(config: BarcodeScannerConfig) {

    private var config = config

    /**
     * The nested builder starts from config.additionalConfig, so only fields the lambda sets
     * change; a later setAdditionalConfig replaces the whole result.
     */
    fun modifyAdditionalConfig(
        builderFunc: (BarcodeScannerAdditionalConfigBuilder) -> Unit
    ): BarcodeScannerConfigBuilder {
        val builder = BarcodeScannerAdditionalConfigBuilder(config.additionalConfig)
        builderFunc(builder)
        return setAdditionalConfig(builder.build())
    }

    fun setAcceptedDocumentFormats(acceptedDocumentFormats: List<BarcodeDocumentFormat>): BarcodeScannerConfigBuilder {
        config = config.copy(acceptedDocumentFormats = acceptedDocumentFormats)
        return this
    }

    fun setAdditionalConfig(additionalConfig: BarcodeScannerAdditionalConfig): BarcodeScannerConfigBuilder {
        config = config.copy(additionalConfig = additionalConfig)
        return this
    }

    /**
     * Replaces the COMMON_CODES default entirely, and the list is stored as passed.
     */
    fun setBarcodeFormats(barcodeFormats: List<BarcodeFormat>): BarcodeScannerConfigBuilder {
        config = config.copy(barcodeFormats = barcodeFormats)
        return this
    }

    fun setDisableMlDetector(disableMlDetector: Boolean): BarcodeScannerConfigBuilder {
        config = config.copy(disableMlDetector = disableMlDetector)
        return this
    }

    fun setHighSensitivityEnabled(highSensitivityEnabled: Boolean): BarcodeScannerConfigBuilder {
        config = config.copy(highSensitivityEnabled = highSensitivityEnabled)
        return this
    }

    fun setSaveCameraPreviewFrame(saveCameraPreviewFrame: Boolean): BarcodeScannerConfigBuilder {
        config = config.copy(saveCameraPreviewFrame = saveCameraPreviewFrame)
        return this
    }

    internal fun build(): BarcodeScannerConfig = config
}
