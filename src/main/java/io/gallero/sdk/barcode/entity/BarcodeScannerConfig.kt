package io.gallero.sdk.barcode.entity

/**
 * Contains common configuration for the Barcode Scanner.
 *
 * @param barcodeFormats List of formats, which the SDK should handle.
 *
 * @param acceptedDocumentFormats List of accepted document formats.
 *
 * @param highSensitivityEnabled Whether high sensitivity detection strategy should be employed.
 *
 * @param disableMlDetector Whether machine-learning-based barcode detector should be disabled.
 *
 * @param saveCameraPreviewFrame Whether camera preview frames should be saved.
 *
 * @param additionalConfig Additional configuration for the barcode recognizer engine.
 *
 * @see [BarcodeScannerAdditionalConfig]
 */
data class BarcodeScannerConfig(
    val barcodeFormats: List<BarcodeFormat> = BarcodeFormat.COMMON_CODES,
    val acceptedDocumentFormats: List<BarcodeDocumentFormat> = emptyList(),
    val highSensitivityEnabled: Boolean = false,
    val disableMlDetector: Boolean = false,
    val saveCameraPreviewFrame: Boolean = false,
    val additionalConfig: BarcodeScannerAdditionalConfig = BarcodeScannerAdditionalConfig(),
)
