/*
 * Holds the NFC passport file storage and the image file processor it is built with, and exposes
 * both as read-only properties.
 */
package io.gallero.sdk.ui.view.nfc.interactor

import io.gallero.sdk.persistance.NfcPassportFileStorage
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor

class SaveNfcPassportImageUseCase(
    val nfcPassportFileStorage: NfcPassportFileStorage,
    val imageFileIOProcessor: ImageFileIOProcessor
)
