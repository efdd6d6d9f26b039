/*
 * Hands out one shared Logger, which is created when the object is first used.
 */
package io.gallero.sdk.util.log

object LoggerProvider {

    private val logger = Logger()

    fun getLogger(): Logger = logger
}
