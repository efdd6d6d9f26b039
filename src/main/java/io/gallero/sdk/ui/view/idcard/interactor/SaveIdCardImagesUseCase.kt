/*
 * Holds the ID card file storage and the image file processor it is built with, with no logic of
 * its own.
 */
package io.gallero.sdk.ui.view.idcard.interactor

import io.gallero.sdk.persistance.IdCardFileStorage
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor

class SaveIdCardImagesUseCase(
    val idCardFileStorage: IdCardFileStorage,
    val imageFileIOProcessor: ImageFileIOProcessor
)
