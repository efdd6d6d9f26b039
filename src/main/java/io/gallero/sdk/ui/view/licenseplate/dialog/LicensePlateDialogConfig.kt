/*
 * A mutable holder for the texts and colours of the confirmation dialog. Texts start as empty
 * strings and colours as 0. The filled-button flag and its text colour can be changed only through
 * their setter methods.
 */
package io.gallero.sdk.ui.view.licenseplate.dialog

import androidx.annotation.ColorInt

/**
 * Texts and colours of the dialog that asks to confirm a scanned licence plate.
 */
class LicensePlateDialogConfig {

    var dialogTitle = ""

    var dialogMessage = ""

    var confirmButtonText = ""

    var retryButtonText = ""

    /**
     * A packed ARGB colour int; the default of 0 is fully transparent.
     */
    @ColorInt
    var accentColor = 0

    var isButtonFilled = false
        private set

    @ColorInt
    var filledButtonTextColor = 0
        private set

    fun setButtonFilled(buttonFilled: Boolean) {
        isButtonFilled = buttonFilled
    }

    fun setFilledButtonTextColor(@ColorInt filledButtonTextColor: Int) {
        this.filledButtonTextColor = filledButtonTextColor
    }
}
