/*
 * Tests the password-based AES file processor on real temporary files, under Robolectric with
 * native graphics so that bitmap encoding and decoding actually run. It covers a byte round trip
 * whose file must be unreadable as plain bytes and under another password. It also covers an image
 * round trip read back both by file and by file URI, and a raw copy that yields the plain bytes.
 * Finally, it checks which exceptions each operation throws for a missing source file.
 */
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri

import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException

import java.io.File
import java.io.IOException

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AESEncryptedFileIOProcessorTest {

    /**
     * In Kotlin the rule annotation must target the getter for JUnit to find it; the folder is
     * created before each test and deleted after it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val processor = AESEncryptedFileIOProcessor("secret password")

    private val bytes = "a page of the inventory".toByteArray()

    @Test
    fun bytesRoundTripEncryptedOnDiskAndNotForAnotherPassword() {
        val file = folder.newFile("page.bin")
        processor.write(bytes, file)

        // The bytes on disk must differ from the input, which shows that write did not store them
        // as they are.
        assertFalse(file.readBytes().contentEquals(bytes))
        assertArrayEquals(bytes, processor.read(file))
        val other = AESEncryptedFileIOProcessor("another password", AESEncryptedFileIOProcessor.AESEncrypterMode.AES128)
        // Another password with AES128 must either throw or return different bytes. runCatching
        // turns a throw into null, and null contentEquals bytes is false, so both outcomes pass.
        assertFalse(runCatching { other.read(file) }.getOrNull().contentEquals(bytes))
    }

    @Test
    fun imageRoundTripsByFileAndByUri() {
        val bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        bitmap.setPixel(0, 0, Color.RED)
        bitmap.setPixel(2, 1, Color.BLUE)
        val file = File(folder.root, "page.png")
        // PNG at quality 100 is lossless, so every pixel, including the two set ones and the
        // transparent rest, must survive encryption and decoding.
        processor.writeImage(bitmap, Bitmap.CompressFormat.PNG, 100, file)

        // Both readImage overloads, by File and by Uri, must decode the same pixels; sameAs
        // compares size, config and every pixel.
        for (read in listOf(processor.readImage(file, null)!!, processor.readImage(Uri.fromFile(file), null)!!)) {
            assertTrue(bitmap.sameAs(read))
        }
    }

    @Test
    fun copyRawWritesThePlainBytes() {
        val source = File(folder.root, "page.bin")
        val copy = File(folder.root, "copy.bin")
        processor.write(bytes, source)

        // copyRaw reads the encrypted source and writes plain bytes, so the copy can be read
        // without the processor.
        processor.copyRaw(source, copy)

        assertArrayEquals(bytes, copy.readBytes())
    }

    @Test
    fun aMissingSourceThrows() {
        val missing = File(folder.root, "missing.bin")

        assertThrows(SourceFileDoesNotExistException::class.java) { processor.read(missing) }
        assertThrows(SourceFileDoesNotExistException::class.java) { processor.readImage(missing, null) }
        // For copyRaw any IOException is accepted here, while read and readImage must throw the
        // specific missing-source exception.
        assertThrows(IOException::class.java) { processor.copyRaw(missing, File(folder.root, "copy.bin")) }
    }
}
