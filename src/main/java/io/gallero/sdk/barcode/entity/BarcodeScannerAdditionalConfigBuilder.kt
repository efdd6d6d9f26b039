/*
 * Collects changes to a BarcodeScannerAdditionalConfig by storing a fresh copy on each setter, and
 * returns this so calls can be chained; the module-internal build hands back the current copy.
 */
package io.gallero.sdk.barcode.entity

class BarcodeScannerAdditionalConfigBuilder(additionalConfig: BarcodeScannerAdditionalConfig) {

    /**
     * Starts as the passed config, so fields left unset keep their values; gs1DecodingEnabled has
     * no setter here and is carried over unchanged.
     */
    private var additionalConfig = additionalConfig

    fun setMaximumTextLength(maximumTextLength: Int): BarcodeScannerAdditionalConfigBuilder {
        additionalConfig = additionalConfig.copy(maximumTextLength = maximumTextLength)
        return this
    }

    fun setMinimum1DQuietZoneSize(minimum1DQuietZoneSize: Int): BarcodeScannerAdditionalConfigBuilder {
        additionalConfig = additionalConfig.copy(minimum1DQuietZoneSize = minimum1DQuietZoneSize)
        return this
    }

    fun setMinimumTextLength(minimumTextLength: Int): BarcodeScannerAdditionalConfigBuilder {
        additionalConfig =
            additionalConfig.copy(minimumTextLength = minimumTextLength)
        return this
    }

    internal fun build(): BarcodeScannerAdditionalConfig = additionalConfig
}
