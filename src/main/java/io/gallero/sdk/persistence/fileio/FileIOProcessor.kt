/*
 * The contract for every file read and write the SDK makes: whole byte arrays, bitmaps, URIs and
 * raw streams. The implementation handed to SdkStorageModule decides whether bytes are encrypted,
 * and useEncryption reports its choice.
 */
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the SDK's files, encrypted or not, as its implementation decides.
 */
interface FileIOProcessor {

    val useEncryption: Boolean

    fun writeImage(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File)

    /**
     * Both readImage overloads and read return nullable results, so every caller has to handle
     * null itself.
     */
    fun readImage(source: File, options: BitmapFactory.Options?): Bitmap?

    fun readImage(sourceUri: Uri, options: BitmapFactory.Options?): Bitmap?

    fun read(source: File): ByteArray?

    fun write(byteArray: ByteArray, destination: File)

    fun copyRaw(encryptedSource: File, destination: File)

    fun openFileOutputStream(destinationFile: File): OutputStream

    fun openFileInputStream(sourceFile: File): InputStream
}
