/*
 * Checks the Dagger factory classes of the SDK and storage modules. Each factory is created from a
 * module instance and one lambda provider per dependency. Calling get must build an object whose
 * properties are exactly the instances those providers returned. The shared fixtures are
 * constructed directly, once per test instance, and pageStorageProcessor is assembled from them.
 * This lets the later checks compare the same objects. Each check puts expected and actual values
 * into lists, so one assertion covers every field, and a failure message shows all of them side by
 * side.
 */
package io.gallero.sdk.di

import io.gallero.sap.SapManager
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.docprocessing.ProcessorMonitor
import io.gallero.sdk.docprocessing.compose.ComposerFactory
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.DraftPageStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.persistence.fileio.AESEncryptedFileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.process.ImageProcessor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ModuleFactoriesTest {

    /**
     * This one processor instance backs the storage module, the image processor, the page file
     * storage and the TIFF writer check, so the identity checks can all compare against it.
     */
    private val fileIOProcessor = AESEncryptedFileIOProcessor("password")
    private val storageModule = SdkStorageModule(fileIOProcessor)
    private val pageStorage = PageStorage()
    private val contourDetector = ContourDetector()
    private val imageProcessor = ImageProcessor()
    private val imageFileIOProcessor = ImageFileIOProcessor(fileIOProcessor)
    private val draftPageStorage = DraftPageStorage()
    private val pageStorageSettings = PageStorageSettings()
    /**
     * Built from the fixtures above; the storage module test reuses it as the first provider of
     * the page file storage.
     */
    private val pageStorageProcessor = PageStorageProcessor(
        contourDetector, pageStorage, draftPageStorage, pageStorageSettings, imageProcessor, imageFileIOProcessor
    )

    @Test
    fun galleroSdkModuleFactoriesBuildFromTheirProviders() {
        val module = GalleroSdkModule()
        val sapManager = SapManager()
        val strategy = DocumentStoreStrategy()
        val composerFactory = ComposerFactory()
        val monitor = ProcessorMonitor<Document>()
        // Kotlin turns each lambda into a provider whose get returns the same fixture every time,
        // so the built object must hold those very instances.
        val document = GalleroSdkModule_ProvidesDocumentProcessorFactory.create(
            module, { sapManager }, { strategy }, { composerFactory }, { monitor }
        ).get()
        // A single list comparison checks all four fields in order; if two constructor arguments
        // were swapped, it would show as mismatches at those two positions.
        assertEquals(
            listOf(sapManager, strategy, composerFactory, monitor),
            listOf(document.sapManager, document.documentStoreStrategy, document.composerFactory, document.documentProcessorMonitor)
        )

        // The six lambdas are passed in the same order as the fields that the next assertion
        // compares.
        val built = GalleroSdkModule_ProvidesPageStorageProcessorFactory.create(
            module, { contourDetector }, { pageStorage }, { draftPageStorage },
            { pageStorageSettings }, { imageProcessor }, { imageFileIOProcessor }
        ).get()
        assertEquals(
            listOf(contourDetector, pageStorage, draftPageStorage, pageStorageSettings, imageProcessor, imageFileIOProcessor),
            listOf(
                built.contourDetector, built.pageStorage, built.draftPageStorage,
                built.pageStorageSettings, built.imageProcessor, built.imageFileIOProcessor
            )
        )

        // Built by hand here, because the page processor factory receives the page file storage
        // through a provider rather than taking it from the storage module.
        val pageFileStorage = PageFileStorage(pageStorageProcessor, pageStorage, fileIOProcessor)
        val pageProcessor = GalleroSdkModule_ProvidesPageProcessorFactory
            .create(module, { pageFileStorage }, { contourDetector }, { imageProcessor }).get()
        assertEquals(
            listOf(pageFileStorage, contourDetector, imageProcessor),
            listOf(pageProcessor.pageFileStorage, pageProcessor.contourDetector, pageProcessor.imageProcessor)
        )

        // assertSame, not assertEquals: the TIFF writer must keep the very processor instance it
        // was given, not an equal one.
        assertSame(fileIOProcessor, GalleroSdkModule_ProvidesTiffWriterFactory.create(module) { fileIOProcessor }.get().fileIOProcessor)
    }

    @Test
    fun sdkStorageModuleFactoriesHandOutTheModulesProcessor() {
        // This factory takes no providers, so whatever it returns comes from the storage module
        // itself, which was constructed with this processor.
        assertSame(fileIOProcessor, SdkStorageModule_ProvideFileIOProcessorFactory.create(storageModule).get())
        // The image processor factory receives the same processor through its provider and must
        // expose it unchanged.
        assertSame(
            fileIOProcessor,
            SdkStorageModule_ProvideImageFileIOProcessorFactory.create(storageModule) { fileIOProcessor }.get().fileIOProcessor
        )
        // Like the page processor case above, with the three providers in the order the fields are
        // compared below.
        val pageFileStorage = SdkStorageModule_ProvidePageFileStorageFactory
            .create(storageModule, { pageStorageProcessor }, { pageStorage }, { fileIOProcessor }).get()
        assertEquals(
            listOf(pageStorageProcessor, pageStorage, fileIOProcessor),
            listOf(pageFileStorage.pageStorageProcessor, pageFileStorage.pageStorage, pageFileStorage.fileIOProcessor)
        )
    }
}
