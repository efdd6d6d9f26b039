/*
 * Encrypts and decrypts files with AES in CBC mode under a key derived from a caller-supplied
 * password, as a FileIOProcessor. The constructor derives the key once through PBKDF2 with a fixed
 * salt and keeps a fixed 16-byte IV, and every stream then builds a fresh Cipher from that key and
 * IV. Writes go from a byte array or a compressed bitmap through write to openFileOutputStream,
 * whose CipherOutputStream encrypts onto disk. Reads go from openFileInputStream through a
 * CipherInputStream into bytes or a decoded Bitmap. Because the salt and IV never vary, the same
 * password and mode always yield the same key, so another instance built with the same arguments
 * can read these files.
 */
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import io.gallero.sdk.exceptions.crypto.EncryptionArgumentsException
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import io.gallero.sdk.util.log.LoggerProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

/**
 * AES/CBC encrypted implementation of the FileIOProcessor for using an own password
 */
class AESEncryptedFileIOProcessor(
    password: String,
    val encrypterMode: AESEncrypterMode = AESEncrypterMode.AES256
) : FileIOProcessor {

    /**
     * Handed out only as copies by getInitializationVector, so callers cannot change the bytes
     * that every cipher uses.
     */
    private val storedInitializationVector: ByteArray
    private val storedSalt: ByteArray
    /**
     * PBKDF2 iteration count: changing it changes the derived key, so files written under the old
     * count would no longer decrypt.
     */
    val iterationCount = 5_000
    /**
     * Null only when the PBKDF2 algorithm is unavailable, a case getKey logs instead of throwing.
     */
    val key: SecretKey?

    override val useEncryption = true

    /**
     * keySize is in bytes (AES128 uses 16, AES256 uses 32) and becomes bits when the key is
     * derived.
     */
    enum class AESEncrypterMode(val keySize: Int) {
        AES128(kCCKeySizeAES128), AES256(kCCKeySizeAES256)
    }

    /**
     * Initialization requires a password that will be used to generate the cryptographic key
     */
    init {
        // Fixed salt and initialization vector
        storedInitializationVector = "GalleroSDK rocks".toByteArray()
        storedSalt = "GalleroSDK rocks".toByteArray()

        // Must run after storedSalt is assigned, because getKey reads the salt through getSalt.
        key = getKey(password)

        // Check the requirements
        if (getInitializationVector().count() != 16) {
            // CBC needs an IV equal to the 16-byte AES block, and Cipher.init would otherwise
            // reject it with InvalidAlgorithmParameterException.
            throw EncryptionArgumentsException("AESEncryptedImageFileIOProcessor: initialization vector length must be 16.")
        }
    }

    fun getInitializationVector(): ByteArray {
        return Arrays.copyOf(storedInitializationVector, storedInitializationVector.count())
    }

    fun getSalt(): ByteArray {
        return Arrays.copyOf(storedSalt, storedSalt.count())
    }

    /**
     * For AES256, PBEKeySpec asks for 32 * 8 = 256 bits, which gives a 32-byte key after 5000
     * PBKDF2WithHmacSHA1 iterations over the password and salt. The raw bytes are rewrapped as an
     * AES SecretKeySpec, because the factory's key carries the PBKDF2 algorithm name rather than
     * AES.
     */
    private fun getKey(password: String): SecretKey? {
        try {
            // Generate the key
            val pbKeySpec = PBEKeySpec(
                password.toCharArray(),
                getSalt(),
                iterationCount,
                encrypterMode.keySize * 8 // native keySize is by bytes
            )
            val keyFactory = SecretKeyFactory.getInstance(DEFAULT_KEY_GENERATION_ALGORITHM)

            return SecretKeySpec(keyFactory.generateSecret(pbKeySpec).encoded, DEFAULT_KEY_ALGORITHM)
        } catch (nsa: NoSuchAlgorithmException) {
            LoggerProvider.getLogger().logException(nsa)
        }
        return null
    }


    @Throws(IOException::class)
    override fun writeImage(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        destination: File
    ) {
        if (destination.exists()) FileUtils.deleteQuietly(destination)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // The whole image is compressed into memory first, so the cipher stream receives one
            // complete byte array.
            bitmap.compress(compressFormat, quality, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            write(byteArray, destination)
        } finally {
            IOUtils.closeQuietly(byteArrayOutputStream)
        }
    }

    /**
     * Read the image from a file and decrypt content after it.
     */
    @Throws(FileNotFoundException::class)
    override fun readImage(encryptedSource: File, options: BitmapFactory.Options?): Bitmap? {
        // Delegates to the Uri overload, which turns the path back into a File.
        return readImage(Uri.fromFile(encryptedSource), options)
    }

    @Throws(FileNotFoundException::class)
    override fun readImage(encryptedSourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        // Checking existence first makes a missing file raise SourceFileDoesNotExistException
        // rather than FileInputStream's FileNotFoundException.
        if (!File(encryptedSourceUri.path!!).exists()) {
            throw SourceFileDoesNotExistException()
        }
        try {
            // Decodes straight from the decrypting stream, and decodeStream returns null when the
            // plaintext is not a decodable image. Only NoSuchAlgorithmException is caught here;
            // other cipher exceptions propagate.
            openFileInputStream(File(encryptedSourceUri.path!!)).use { inputStream ->
                return BitmapFactory.decodeStream(inputStream, null, options)
            }
        } catch (nsa: NoSuchAlgorithmException) {
            LoggerProvider.getLogger().logException(nsa)
        }
        return null
    }


    /**
     * Read the file and decrypt content after it.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns the whole decrypted content in memory, or null only when the cipher algorithm is
     * unavailable; for example, a 100-byte plaintext stored as 112 bytes reads back as 100.
     */
    override fun read(encryptedSource: File): ByteArray? {
        if (!encryptedSource.exists()) {
            throw SourceFileDoesNotExistException()
        }
        try {
            openFileInputStream(encryptedSource).use { inputStream: InputStream ->
                return inputStream.readBytes()
            }
        } catch (e: NoSuchAlgorithmException) {
            LoggerProvider.getLogger().logException(e)
        }
        return null
    }

    @Throws(IOException::class)
    override fun write(byteArray: ByteArray, destination: File) {
        if (destination.exists()) FileUtils.deleteQuietly(destination)
        try {
            // Closing the stream through use makes CipherOutputStream call doFinal and write the
            // last padded block, which flush alone leaves buffered. PKCS5 padding rounds the file
            // up to the next multiple of 16, so 100 bytes become 112 and 32 bytes become 48.
            openFileOutputStream(destination).use { outputStream: OutputStream ->
                outputStream.write(byteArray)
                outputStream.flush()
            }
        } catch (nsa: NoSuchAlgorithmException) {
            LoggerProvider.getLogger().logException(nsa)
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchPaddingException::class
    )
    /**
     * Reads through the decrypting stream, so the destination receives plaintext and the source is
     * left untouched.
     */
    override fun copyRaw(encryptedSource: File, destination: File) {
        if (!encryptedSource.exists()) {
            // Raises a plain IOException here, unlike read and readImage.
            throw IOException("Source file does not exist")
        }
        try {
            openFileInputStream(encryptedSource).use { inputStream: InputStream ->
                FileUtils.copyInputStreamToFile(inputStream, destination)
            }
        } catch (nsa: NoSuchAlgorithmException) {
            LoggerProvider.getLogger().logException(nsa)
        }
    }


    companion object {
        const val DEFAULT_KEY_GENERATION_ALGORITHM = "PBKDF2WithHmacSHA1"
        const val DEFAULT_KEY_ALGORITHM = "AES"
        const val DEFAULT_ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding"
        const val kCCKeySizeAES128 = 16
        const val kCCKeySizeAES256 = 32
    }

    @Throws(FileNotFoundException::class, NoSuchAlgorithmException::class)
    override fun openFileOutputStream(destinationFile: File): OutputStream {
        val fileOutputStream = FileOutputStream(destinationFile)
        val initVector = IvParameterSpec(getInitializationVector())
        val initializationCipher = Cipher.getInstance(DEFAULT_ENCRYPTION_ALGORITHM)
        // Each stream gets its own Cipher, because a Cipher holds chaining state between blocks.
        // The IV is not stored in the file, so the reader must use the same
        // getInitializationVector bytes.
        initializationCipher.init(Cipher.ENCRYPT_MODE, key, initVector)
        return CipherOutputStream(fileOutputStream, initializationCipher)
    }


    @Throws(
        FileNotFoundException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    override fun openFileInputStream(sourceFile: File): InputStream {
        val fileInputStream = FileInputStream(sourceFile)
        val initVector = IvParameterSpec(getInitializationVector())
        val initializationCipher = Cipher.getInstance(DEFAULT_ENCRYPTION_ALGORITHM)
        // Algorithm, key and IV must match the encrypting side exactly, and the stream decrypts
        // lazily as bytes are read.
        initializationCipher.init(Cipher.DECRYPT_MODE, key, initVector)
        return CipherInputStream(fileInputStream, initializationCipher)
    }

}
