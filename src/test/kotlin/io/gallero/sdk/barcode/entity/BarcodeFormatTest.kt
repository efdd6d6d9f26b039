/*
 * Checks that the SDK's barcode formats and the core library's barcode types map to each other in
 * both directions, including the unknown and null cases.
 */
package io.gallero.sdk.barcode.entity

import io.gallero.barcodescanner.model.BarcodeType

import org.junit.Assert.assertEquals
import org.junit.Test

class BarcodeFormatTest {

    @Test
    fun everyFormatRoundTripsAndUnknownStaysUnknown() {
        for (format in BarcodeFormat.COMMON_CODES) {
            // The forward mapping must keep each constant's name, and mapping back must return the
            // starting format.
            assertEquals(format.name, format.toCore().name)
            assertEquals(format, format.toCore().toSdk())
        }
        assertEquals(BarcodeType.UNKNOWN, BarcodeFormat.UNKNOWN.toCore())
        assertEquals(BarcodeFormat.UNKNOWN, BarcodeType.UNKNOWN.toSdk())
        assertEquals(BarcodeFormat.UNKNOWN, (null as BarcodeType?).toSdk())
        // Every format except UNKNOWN must appear in COMMON_CODES, so a new format that is not
        // listed there fails this check.
        assertEquals(BarcodeFormat.values().size - 1, BarcodeFormat.COMMON_CODES.size)
    }
}
