/*
 * A frame layout that keeps one setting, the delay after focus completes, starting at zero. The
 * property is read-only from outside, so writes go through setDelayAfterFocusCompleteMs.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the camera preview. The camera itself belongs to the device, so only the settings are kept.
 */
class GalleroCameraView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var delayAfterFocusCompleteMs: Long = 0L
        private set

    fun setDelayAfterFocusCompleteMs(delayAfterFocusCompleteMs: Long) {
        this.delayAfterFocusCompleteMs = delayAfterFocusCompleteMs
    }
}
