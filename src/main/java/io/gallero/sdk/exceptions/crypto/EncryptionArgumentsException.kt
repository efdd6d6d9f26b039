/*
 * An Exception subclass that carries only the message it is given.
 */
package io.gallero.sdk.exceptions.crypto

class EncryptionArgumentsException(message: String) : Exception(message)
