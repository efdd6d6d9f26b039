// Stand-in for the barcode engine's BarcodeType, which no registry serves: its constants only.
package io.gallero.barcodescanner.model

enum class BarcodeType {
    CODE_128, CODE_39, CODE_93, CODABAR, ITF, EAN_13, EAN_8, UPC_A, UPC_E, QR_CODE, AZTEC,
    DATA_MATRIX, RSS_14, RSS_EXPANDED, PDF_417, UNKNOWN
}
