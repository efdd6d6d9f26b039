/*
 * Defines the SDK's own barcode format enum and converts it both ways to the engine's BarcodeType.
 * toCore maps each named format to the engine type of the same name, and UNKNOWN to
 * BarcodeType.UNKNOWN. toSdk maps back, and turns null or any engine type it does not list into
 * UNKNOWN. COMMON_CODES is the default format list of BarcodeScannerConfig.
 */
package io.gallero.sdk.barcode.entity

import io.gallero.barcodescanner.model.BarcodeType

enum class BarcodeFormat {
    CODE_128, CODE_39, CODE_93, CODABAR, ITF, EAN_13, EAN_8, UPC_A, UPC_E, QR_CODE, AZTEC,
    DATA_MATRIX, RSS_14, RSS_EXPANDED, PDF_417, UNKNOWN;

    /**
     * COMMON_CODES is built once from declaration order, so it holds the fifteen constants before
     * UNKNOWN, in enum order, and a constant added later joins it without further edits.
     */
    companion object {
        /**
         * Every format the engine decodes, UNKNOWN aside.
         */
        val COMMON_CODES: List<BarcodeFormat> = values().filter { it != UNKNOWN }
    }
}

/**
 * Here the else branch catches only UNKNOWN, so a new constant with no branch of its own still
 * compiles and maps to BarcodeType.UNKNOWN.
 */
fun BarcodeFormat.toCore(): BarcodeType = when (this) {
    BarcodeFormat.CODE_128 -> BarcodeType.CODE_128
    BarcodeFormat.CODE_39 -> BarcodeType.CODE_39
    BarcodeFormat.CODE_93 -> BarcodeType.CODE_93
    BarcodeFormat.CODABAR -> BarcodeType.CODABAR
    BarcodeFormat.ITF -> BarcodeType.ITF
    BarcodeFormat.EAN_13 -> BarcodeType.EAN_13
    BarcodeFormat.EAN_8 -> BarcodeType.EAN_8
    BarcodeFormat.UPC_A -> BarcodeType.UPC_A
    BarcodeFormat.UPC_E -> BarcodeType.UPC_E
    BarcodeFormat.QR_CODE -> BarcodeType.QR_CODE
    BarcodeFormat.AZTEC -> BarcodeType.AZTEC
    BarcodeFormat.DATA_MATRIX -> BarcodeType.DATA_MATRIX
    BarcodeFormat.RSS_14 -> BarcodeType.RSS_14
    BarcodeFormat.RSS_EXPANDED -> BarcodeType.RSS_EXPANDED
    BarcodeFormat.PDF_417 -> BarcodeType.PDF_417
    else -> BarcodeType.UNKNOWN
}

/**
 * The nullable receiver lets an absent engine type be converted directly. For each of the fifteen
 * named constants, toCore().toSdk() gives back the same constant.
 */
fun BarcodeType?.toSdk(): BarcodeFormat = when (this) {
    BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
    BarcodeType.CODE_39 -> BarcodeFormat.CODE_39
    BarcodeType.CODE_93 -> BarcodeFormat.CODE_93
    BarcodeType.CODABAR -> BarcodeFormat.CODABAR
    BarcodeType.ITF -> BarcodeFormat.ITF
    BarcodeType.EAN_13 -> BarcodeFormat.EAN_13
    BarcodeType.EAN_8 -> BarcodeFormat.EAN_8
    BarcodeType.UPC_A -> BarcodeFormat.UPC_A
    BarcodeType.UPC_E -> BarcodeFormat.UPC_E
    BarcodeType.QR_CODE -> BarcodeFormat.QR_CODE
    BarcodeType.AZTEC -> BarcodeFormat.AZTEC
    BarcodeType.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
    BarcodeType.RSS_14 -> BarcodeFormat.RSS_14
    BarcodeType.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
    BarcodeType.PDF_417 -> BarcodeFormat.PDF_417
    null -> BarcodeFormat.UNKNOWN
    else -> BarcodeFormat.UNKNOWN
}
