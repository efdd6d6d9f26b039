/*
 * Adds a checked state to an image button's drawable state and tints its icon from a
 * ColorStateList. A change of checked refreshes the drawable state, which runs
 * onCreateDrawableState and then drawableStateChanged, and the latter recolours the icon.
 * setColorFilter(ColorStateList) recolours at once.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageButton

/**
 * An image button with a checked state, whose icon takes the colour that a ColorStateList gives
 * for its current drawable state.
 */
class CheckableImageButton(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs), Checkable {

    private var checked = false

    private var colorStateList: ColorStateList? = null

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // An equal value returns early, so repeating a call causes no state refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyColorFilter()
    }

    fun setColorFilter(colorStateList: ColorStateList) {
        this.colorStateList = colorStateList
        applyColorFilter()
    }

    private fun applyColorFilter() {
        // With no list set, nothing is tinted. Otherwise the icon takes the colour for the current
        // state, or the list's default colour when no state matches.
        colorStateList?.let { setColorFilter(it.getColorForState(drawableState, it.defaultColor)) }
    }

    private companion object {
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
