/*
 * Holds the six dependencies it is built with and has no logic of its own. It reaches files
 * through an ImageFileIOProcessor rather than through a plain FileIOProcessor.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.process.ImageProcessor

class PageStorageProcessor(
    val contourDetector: ContourDetector,
    val pageStorage: PageStorage,
    val draftPageStorage: DraftPageStorage,
    val pageStorageSettings: PageStorageSettings,
    val imageProcessor: ImageProcessor,
    val imageFileIOProcessor: ImageFileIOProcessor
)
