/*
 * Wraps a FileIOProcessor; SdkStorageModule builds one around the processor it is passed.
 */
package io.gallero.sdk.persistence.fileio

class ImageFileIOProcessor(
    val fileIOProcessor: FileIOProcessor
)
