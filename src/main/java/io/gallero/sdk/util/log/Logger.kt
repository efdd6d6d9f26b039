/*
 * Writes a throwable's message and stack trace to the Android error log under one fixed tag.
 */
package io.gallero.sdk.util.log

import android.util.Log

class Logger {

    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    private companion object {
        const val TAG = "GalleroSDK"
    }
}
