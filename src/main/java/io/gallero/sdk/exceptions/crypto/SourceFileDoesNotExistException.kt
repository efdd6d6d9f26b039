/*
 * A FileNotFoundException that always carries the message "Source file does not exist".
 */
package io.gallero.sdk.exceptions.crypto

import java.io.FileNotFoundException

class SourceFileDoesNotExistException : FileNotFoundException("Source file does not exist")
