/*
 * Checks that the barcode scanner config builder chains its setters and lets a later call override
 * an earlier one. It also checks that neither build nor modifyAdditionalConfig changes the config
 * the builder started from.
 */
package io.gallero.sdk.barcode.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class BarcodeScannerConfigBuilderTest {

    @Test
    fun settersChainLastCallWinsAndTheGivenConfigStaysUnchanged() {
        val original = BarcodeScannerConfig()

        val config = BarcodeScannerConfigBuilder(original)
            .setBarcodeFormats(listOf(BarcodeFormat.EAN_8))
            .setBarcodeFormats(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC))
            .setHighSensitivityEnabled(true)
            .setDisableMlDetector(true)
            .setSaveCameraPreviewFrame(true)
            .build()

        // The first format list, holding only EAN_8, is replaced rather than merged. The empty
        // list is the second field left at its default, and the three trues come from the three
        // flag setters.
        assertEquals(
            BarcodeScannerConfig(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC), emptyList(), true, true, true),
            config
        )
        assertEquals(BarcodeScannerConfig(), original)
    }

    @Test
    fun modifyAdditionalConfigKeepsTheFieldsItDoesNotSet() {
        // The additional config's arguments are positional: 2 is the minimum text length and 40
        // the maximum, the two values the test changes. The values 7 and false must pass through
        // untouched.
        val start = BarcodeScannerConfig(additionalConfig = BarcodeScannerAdditionalConfig(2, 40, 7, false))

        val config = BarcodeScannerConfigBuilder(start)
            .modifyAdditionalConfig { it.setMinimumTextLength(5).setMinimumTextLength(6) }
            .modifyAdditionalConfig { it.setMaximumTextLength(12) }
            .build()

        // The two modifyAdditionalConfig calls build on each other. The first leaves a minimum of
        // 6, the later of its two sets. The second sets the maximum to 12 and keeps the first
        // call's 6.
        assertEquals(BarcodeScannerAdditionalConfig(6, 12, 7, false), config.additionalConfig)
        // The starting config still holds 2 and 40, so each modification worked on a copy.
        assertEquals(BarcodeScannerAdditionalConfig(2, 40, 7, false), start.additionalConfig)
    }
}
