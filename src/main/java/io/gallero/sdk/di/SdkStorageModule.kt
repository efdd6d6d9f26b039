/*
 * Keeps the FileIOProcessor chosen at construction and returns that same instance on every
 * provideFileIOProcessor call, so all callers share it. The other two methods build new objects on
 * each call around the processor passed in as an argument.
 */
package io.gallero.sdk.di

import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor

/**
 * Storage wiring around the FileIOProcessor that the caller chooses, for example an
 * AESEncryptedFileIOProcessor or an EncryptedFileIOProcessor.
 */
class SdkStorageModule(private val fileIOProcessor: FileIOProcessor) {

    fun provideFileIOProcessor(): FileIOProcessor = fileIOProcessor

    fun provideImageFileIOProcessor(fileIOProcessor: FileIOProcessor): ImageFileIOProcessor =
        ImageFileIOProcessor(fileIOProcessor)

    /**
     * The PageStorageProcessor argument itself needs an ImageFileIOProcessor, so that object is
     * built before this one.
     */
    fun providePageFileStorage(
        pageStorageProcessor: PageStorageProcessor,
        pageStorage: PageStorage,
        fileIOProcessor: FileIOProcessor
    ): PageFileStorage = PageFileStorage(pageStorageProcessor, pageStorage, fileIOProcessor)
}
