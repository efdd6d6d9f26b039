/*
 * Holds a page storage processor, a page storage and a file processor; SdkStorageModule builds it.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.persistence.fileio.FileIOProcessor

class PageFileStorage(
    val pageStorageProcessor: PageStorageProcessor,
    val pageStorage: PageStorage,
    val fileIOProcessor: FileIOProcessor
)
