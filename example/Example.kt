/*
 * Runs the storage path an app uses, under Robolectric, which supplies the application's files
 * directory. SdkStorageModule is built around an AESEncryptedFileIOProcessor made from a password
 * string. The processor is then fetched through the factory that create builds from that module,
 * and its write and read are used on one file.
 */
package example

import io.gallero.sdk.di.SdkStorageModule
import io.gallero.sdk.di.SdkStorageModule_ProvideFileIOProcessorFactory
import io.gallero.sdk.persistence.fileio.AESEncryptedFileIOProcessor

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What an app does: wires the SDK's storage around a password-encrypted file processor, then
 * writes a text to a file and reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val storageModule = SdkStorageModule(AESEncryptedFileIOProcessor("correct horse battery staple"))
        val fileIOProcessor = SdkStorageModule_ProvideFileIOProcessorFactory.create(storageModule).get()

        val text = "Page 1: the quarterly inventory, scanned on the shop floor."
        val file = File(RuntimeEnvironment.getApplication().filesDir, "page-1.txt")
        fileIOProcessor.write(text.toByteArray(), file)

        // Compares the raw bytes on disk with the plain text's bytes, so the output shows whether
        // write stored them as given or changed them.
        println("The bytes on disk equal the text: ${file.readBytes().contentEquals(text.toByteArray())}")
        // The !! turns a null from read into a NullPointerException rather than printing null.
        println("Read back: ${String(fileIOProcessor.read(file)!!)}")
    }
}
