/*
 * Builds the document, page, page-storage and TIFF processors by passing each method's arguments
 * straight into the matching constructor, in the same order. No method keeps state or checks its
 * inputs. providesPageProcessor and providesPageStorageProcessor both take a ContourDetector and
 * an ImageProcessor, so a container that hands them the same instances shares those objects
 * between the two processors.
 */
package io.gallero.sdk.di

import io.gallero.sap.SapManager
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.docprocessing.DocumentProcessor
import io.gallero.sdk.docprocessing.PageProcessor
import io.gallero.sdk.docprocessing.ProcessorMonitor
import io.gallero.sdk.docprocessing.compose.ComposerFactory
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.DraftPageStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.tiff.TIFFWriter

/**
 * Builds the SDK's document, page and TIFF processors from the dependencies it is handed.
 */
class GalleroSdkModule {

    fun providesDocumentProcessor(
        sapManager: SapManager,
        documentStoreStrategy: DocumentStoreStrategy,
        composerFactory: ComposerFactory,
        documentProcessorMonitor: ProcessorMonitor<Document>
    ): DocumentProcessor =
        DocumentProcessor(sapManager, documentStoreStrategy, composerFactory, documentProcessorMonitor)

    fun providesPageProcessor(
        pageFileStorage: PageFileStorage,
        contourDetector: ContourDetector,
        imageProcessor: ImageProcessor
    ): PageProcessor = PageProcessor(pageFileStorage, contourDetector, imageProcessor)

    /**
     * PageStorageProcessor gets the image-specific ImageFileIOProcessor, while PageFileStorage and
     * TIFFWriter receive a plain FileIOProcessor.
     */
    fun providesPageStorageProcessor(
        contourDetector: ContourDetector,
        pageStorage: PageStorage,
        draftPageStorage: DraftPageStorage,
        pageStorageSettings: PageStorageSettings,
        imageProcessor: ImageProcessor,
        imageFileIOProcessor: ImageFileIOProcessor
    ): PageStorageProcessor = PageStorageProcessor(
        contourDetector, pageStorage, draftPageStorage, pageStorageSettings, imageProcessor, imageFileIOProcessor
    )

    /**
     * TIFF output goes through whichever FileIOProcessor the caller passes, so that processor's
     * choice on encryption also governs TIFF files.
     */
    fun providesTiffWriter(fileIOProcessor: FileIOProcessor): TIFFWriter = TIFFWriter(fileIOProcessor)
}
