/*
 * Tests the context-based encrypting file processor under Robolectric with native graphics, using
 * files in the test application's files directory. setUp builds a fresh processor for every test,
 * and only after AndroidKeyStoreStandIn.install() has run, so that order must stay. The tests
 * cover overwriting a file and reading back only the new bytes, and the storage module returning
 * this same processor. They also cover an image round trip whose raw copy decodes as an ordinary
 * PNG, and the missing-source exception on all three read paths.
 */
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidkeystore.AndroidKeyStoreStandIn

import io.gallero.sdk.di.SdkStorageModule
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException

import java.io.File

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EncryptedFileIOProcessorTest {

    private lateinit var processor: EncryptedFileIOProcessor

    private lateinit var dir: File

    @Before
    fun setUp() {
        // Must run before the processor is constructed on the next lines.
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        processor = EncryptedFileIOProcessor(context)
        dir = context.filesDir
    }

    @Test
    fun bytesRoundTripEncryptedOnDiskAndTheFileCanBeWrittenAgain() {
        val file = File(dir, "page.bin")
        // A short first write followed by a longer one checks that an existing file can be written
        // again, and the read must return only the second content.
        processor.write("first".toByteArray(), file)
        val bytes = "a page of the inventory".toByteArray()
        processor.write(bytes, file)

        assertFalse(file.readBytes().contentEquals(bytes))
        assertArrayEquals(bytes, processor.read(file))
        // The storage module built around this processor must hand back the same instance from
        // provideFileIOProcessor.
        assertSame(processor, SdkStorageModule(processor).provideFileIOProcessor())
    }

    @Test
    fun imageRoundTripsAndCopyRawWritesThePlainBytes() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        bitmap.setPixel(1, 0, Color.GREEN)
        val file = File(dir, "page.png")
        processor.writeImage(bitmap, Bitmap.CompressFormat.PNG, 100, file)
        val copy = File(dir, "copy.png")
        // The copy is taken from the encrypted file before anything else reads it.
        processor.copyRaw(file, copy)

        assertTrue(bitmap.sameAs(processor.readImage(file, null)))
        // Decoding the copy with BitmapFactory, without the processor, shows that copyRaw wrote a
        // plain PNG.
        assertTrue(bitmap.sameAs(copy.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }))
    }

    @Test
    fun aMissingSourceThrows() {
        val missing = File(dir, "missing.bin")

        assertThrows(SourceFileDoesNotExistException::class.java) { processor.read(missing) }
        assertThrows(SourceFileDoesNotExistException::class.java) { processor.readImage(missing, null) }
        // Unlike in the password-based processor's test, copyRaw must also throw the specific
        // missing-source exception here.
        assertThrows(SourceFileDoesNotExistException::class.java) { processor.copyRaw(missing, File(dir, "copy")) }
    }
}
