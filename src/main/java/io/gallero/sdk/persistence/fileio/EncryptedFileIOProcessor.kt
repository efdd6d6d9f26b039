/*
 * Stores files encrypted with androidx.security EncryptedFile, under a MasterKey held in the
 * Android Keystore, as a FileIOProcessor. Every stream comes from openFileOutputStream or
 * openFileInputStream, each building an EncryptedFile with the same key and the
 * AES256_GCM_HKDF_4KB streaming scheme. The higher-level methods only add existence checks, bitmap
 * compression or decoding, and copying. No secret is passed in: reading these files needs the
 * app's same Keystore key.
 */
package io.gallero.sdk.persistence.fileio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey

import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

/**
 * File IO Processor that utilizes the [EncryptedFile] class
 * for the encryption logic.
 */
class EncryptedFileIOProcessor(
    val context: Context
) : FileIOProcessor {

    override val useEncryption = true

    /**
     * Built once per instance: the builder creates the Keystore key if absent and otherwise reuses
     * it, so separate instances read each other's files.
     */
    private val mainKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    @Throws(IOException::class)
    override fun writeImage(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        destination: File
    ) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // The image is compressed into memory first, then handed to write, which removes any
            // existing destination.
            bitmap.compress(compressFormat, quality, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            write(byteArray, destination)
        } finally {
            IOUtils.closeQuietly(byteArrayOutputStream)
        }
    }


    @Throws(IOException::class)
    override fun readImage(source: File, options: BitmapFactory.Options?): Bitmap? {
        return readImage(Uri.fromFile(source), options)
    }

    @Throws(IOException::class)
    override fun readImage(sourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        // The Uri's path is taken as a file path, and the !! throws if the Uri has none.
        val file = File(sourceUri.path!!)

        if (!file.exists()) {
            throw SourceFileDoesNotExistException()
        }

        // Opening and decryption errors propagate, and decodeStream returns null if the plaintext
        // is not a decodable image.
        openFileInputStream(file).use { inputStream: InputStream? ->
            return BitmapFactory.decodeStream(inputStream, null, options)
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun read(source: File): ByteArray? {
        if (!source.exists()) {
            throw SourceFileDoesNotExistException()
        }

        // GCM segments are authenticated as they are read, so altered data makes reading throw
        // instead of returning changed bytes.
        openFileInputStream(source).use { inputStream: InputStream ->
            return inputStream.readBytes()
        }
    }

    @Throws(IOException::class)
    override fun write(byteArray: ByteArray, destination: File) {
        // EncryptedFile refuses to open output over a file that already exists, so the old file
        // must be deleted first.
        if (destination.exists()) {
            FileUtils.deleteQuietly(destination)
        }

        openFileOutputStream(destination).use { outputStream: OutputStream ->
            outputStream.write(byteArray)
            outputStream.flush()
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun copyRaw(encryptedSource: File, destination: File) {
        if (!encryptedSource.exists()) {
            throw SourceFileDoesNotExistException()
        }

        // Copies the decrypted bytes, so the destination holds plaintext.
        openFileInputStream(encryptedSource).use { inputStream: InputStream ->
            FileUtils.copyInputStreamToFile(inputStream, destination)
        }
    }


    @Throws(IOException::class)
    override fun openFileOutputStream(destinationFile: File): OutputStream {
        // The scheme encrypts in 4 KB segments under a per-file key derived through HKDF, so large
        // files stream without being loaded whole.
        val encryptedFile = EncryptedFile.Builder(
            context,
            destinationFile,
            mainKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        return encryptedFile.openFileOutput()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun openFileInputStream(sourceFile: File): InputStream {
        // Must use the same key and scheme as the output side, or opening and reading fail.
        val encryptedFile = EncryptedFile.Builder(
            context,
            sourceFile,
            mainKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        return encryptedFile.openFileInput()
    }
}
