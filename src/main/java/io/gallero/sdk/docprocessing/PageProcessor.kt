/*
 * Holds the page file storage, contour detector and image processor it is given, with no logic of
 * its own.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.process.ImageProcessor

class PageProcessor(
    val pageFileStorage: PageFileStorage,
    val contourDetector: ContourDetector,
    val imageProcessor: ImageProcessor
)
