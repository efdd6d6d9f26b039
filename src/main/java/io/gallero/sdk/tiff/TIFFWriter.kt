/*
 * Holds the FileIOProcessor that GalleroSdkModule passes in.
 */
package io.gallero.sdk.tiff

import io.gallero.sdk.persistence.fileio.FileIOProcessor

class TIFFWriter(
    val fileIOProcessor: FileIOProcessor
)
