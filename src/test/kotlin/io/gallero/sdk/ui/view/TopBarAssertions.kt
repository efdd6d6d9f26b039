/*
 * Shared assertions for the configuration tests of both scanner screens. They rely on both layouts
 * using the same view ids, which are looked up through the barcode module's R class. They read the
 * background colour of the status bar, top bar and permission view, and the tint of the flash
 * button, permission icon and texts. They also read the text contents and all-caps flags, so a
 * screen test only needs to apply its configuration and then call them.
 */
package io.gallero.sdk.ui.view

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.utils.CheckableImageButton

import org.junit.Assert.assertEquals

/** What both screens' configuration helpers do with the top bar and texts: the same ids, the same rules. */

fun lightStatusBar(activity: Activity) =
    activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

/**
 * PorterDuffColorFilter compares equal by colour and mode, so rebuilding the expected filter is
 * enough to check a view's tint.
 */
private fun tint(color: Int) = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

/**
 * The background colour must match in three places: the window's status bar, the toolbar and the
 * permission view. The last two must hold a plain ColorDrawable, or the cast fails.
 */
fun assertTopBarColours(activity: Activity, screen: View, background: Int, active: Int, inactive: Int) {
    assertEquals(background, activity.window.statusBarColor)
    assertEquals(background, (screen.findViewById<Toolbar>(R.id.cameraTopToolbar).background as ColorDrawable).color)
    assertEquals(background, (screen.findViewById<View>(R.id.cameraPermissionView).background as ColorDrawable).color)
    assertButtonColours(screen, active, inactive)
}

/**
 * The flash button's tint follows its checked state, using the active colour when it is checked
 * and the inactive colour otherwise. The permission icon and the three texts always take the
 * active colour.
 */
private fun assertButtonColours(screen: View, active: Int, inactive: Int) {
    val flash = screen.findViewById<CheckableImageButton>(R.id.flash_icon)
    assertEquals(tint(if (flash.isChecked) active else inactive), flash.colorFilter)
    assertEquals(tint(active), screen.findViewById<ImageView>(R.id.camera_permission_icon).colorFilter)
    for (id in listOf(R.id.cancelBtn, R.id.camera_permission_description, R.id.enableCameraBtn)) {
        assertEquals(active, screen.findViewById<TextView>(id).currentTextColor)
    }
}

/** With neither button colour configured, the tints come from the two colour resources. */
fun assertButtonColoursFallBackToTheResources(screen: View) {
    val accent = ContextCompat.getColor(screen.context, R.color.gallero_sdk_colorAccent)
    val inactive = ContextCompat.getColor(screen.context, R.color.gallero_sdk_camera_tool_button_color_inactive)
    assertButtonColours(screen, accent, inactive)
    // Checking again with the flash turned on covers the other branch, in which the flash tint
    // must switch to the accent colour.
    screen.findViewById<CheckableImageButton>(R.id.flash_icon).isChecked = true
    assertButtonColours(screen, accent, inactive)
}

fun assertTextsInAllCaps(screen: View, cancel: String, hint: String, explanation: String, enableButton: String) {
    // The expected strings are matched by position against the cancel button, finder hint,
    // permission explanation and enable-camera button.
    val texts = listOf(R.id.cancelBtn, R.id.finder_description, R.id.camera_permission_description, R.id.enableCameraBtn)
        .map { screen.findViewById<TextView>(it) }
    assertEquals(listOf(cancel, hint, explanation, enableButton), texts.map { it.text.toString() })
    // Only the two buttons, at indices 0 and 3, are checked for all caps; the hint and the
    // explanation are not.
    assertEquals(listOf(true, true), listOf(texts[0].isAllCaps, texts[3].isAllCaps))
}
