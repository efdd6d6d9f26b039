package io.gallero.sdk.barcode.entity

/**
 * General purpose additional configuration for the barcode recognizer engine.
 *
 * @param minimumTextLength Minimum length of the payload text for a successfully decoded barcode.
 *
 * @param maximumTextLength Maximum length of the payload text for a successfully decoded barcode.
 *
 * @param minimum1DQuietZoneSize Minimum size of the quiet zone required for a valid
 *                               decoding of 1-D barcodes. Default: 10
 *
 * @param gs1DecodingEnabled Activates or deactivates GS1 decoding for all barcodes. Default: enabled
 */
data class BarcodeScannerAdditionalConfig(
    val minimumTextLength: Int = DEFAULT_MIN_TEXT_LENGTH,
    val maximumTextLength: Int = DEFAULT_MAX_TEXT_LENGTH,
    val minimum1DQuietZoneSize: Int = DEFAULT_MIN_1D_QUIET_ZONE_SIZE,
    val gs1DecodingEnabled: Boolean = DEFAULT_GS1_DECODING_ENABLED
) {
    /**
     * Constructor defaults. Keep them matching the defaults stated in the class docs: quiet zone
     * 10, GS1 decoding enabled.
     */
    companion object {
        const val DEFAULT_MIN_TEXT_LENGTH = 0
        const val DEFAULT_MAX_TEXT_LENGTH = 0
        const val DEFAULT_MIN_1D_QUIET_ZONE_SIZE = 10
        const val DEFAULT_GS1_DECODING_ENABLED = true
    }
}
