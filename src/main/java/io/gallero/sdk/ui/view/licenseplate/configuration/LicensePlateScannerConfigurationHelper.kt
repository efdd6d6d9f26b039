/*
 * Applies a key/value configuration map to a license plate scanner screen, one parameter per call.
 * setConfiguration stores the map, and applyConfigurationValue then reads the key of the given
 * parameter. It casts the stored value to the type its target expects and hands it to the
 * presenter, a child widget of the view, the scanner engine or the confirmation dialog settings.
 * Most parameters are skipped when their key is absent, but the top bar button colors fall back to
 * resource colors. setConfiguration must come before the apply calls, because each apply call
 * reads whichever map is stored at that moment.
 */
package io.gallero.sdk.ui.view.licenseplate.configuration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.licenseplate.LicensePlateScanStrategy
import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.ui.camera.ZoomFinderOverlayView
import io.gallero.sdk.ui.licenseplate.R
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerPresenter
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerView
import io.gallero.sdk.ui.view.licenseplate.dialog.LicensePlateDialogConfig

/**
 * Holds one configuration map and maps each supported parameter onto the widget or object it
 * affects.
 */
@SuppressLint("ResourceType")
class LicensePlateScannerConfigurationHelper {
    /**
     * Starts empty, so apply calls made before setConfiguration run only the top bar button color
     * branch, which uses its default colors.
     */
    private var configuration: Map<String, Any> = hashMapOf<String, Any>()

    fun setConfiguration(map: Map<String, Any>) {
        // Stores the caller's map as given, and all later lookups read from it.
        configuration = map
    }


    /**
     * Values are cast unchecked, so a value of the wrong type throws ClassCastException. Each
     * findViewById lookup expects the view to exist in the layout, because a null result would
     * throw when it is dereferenced.
     */
    internal fun applyConfigurationValue(
        value: LicensePlateScannerConfigurationParams,
        presenter: LicensePlateScannerPresenter,
        view: LicensePlateScannerView,
        licensePlateScanner: LicensePlateScanner,
        confirmationDialogConfig: LicensePlateDialogConfig,
        context: Context
    ) {
        when (value) {
            LicensePlateScannerConfigurationParams.FLASH_ENABLED -> checkIfValuePresented(value) {
                presenter.setFlashEnabled(configuration[value.key] as Boolean)
            }

            LicensePlateScannerConfigurationParams.ORIENTATION_LOCK_MODE -> checkIfValuePresented(
                value
            ) {
                view.setCameraOrientationMode(configuration[value.key] as CameraOrientationMode)
            }

            LicensePlateScannerConfigurationParams.CAMERA_MODULE -> checkIfValuePresented(value) {
                view.setCameraModule(configuration[value.key] as CameraModule)
            }

            LicensePlateScannerConfigurationParams.TOP_BAR_BACKGROUND_COLOR -> checkIfValuePresented(
                value
            ) {
                // The cast of context to Activity throws if the screen was built with a
                // non-Activity context.
                val topBarColor: Int = configuration[value.key] as Int
                (context as Activity).window?.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = topBarColor
                    // A luminance above 0.5 means a light bar, so dark status bar icons are
                    // requested on API 23 and later. For example, white (luminance 1.0) sets the
                    // flag, while black (0.0) leaves the flags unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ColorUtils.calculateLuminance(
                            topBarColor
                        ) > 0.5
                    ) {
                        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
                // The toolbar and the camera permission panel get the same color as the status
                // bar.
                view.findViewById<Toolbar>(R.id.cameraTopToolbar)
                    .setBackgroundColor(topBarColor)
                view.findViewById<LinearLayout>(R.id.cameraPermissionView)
                    .setBackgroundColor(topBarColor)
            }

            // This branch is not guarded by checkIfValuePresented, so it always runs for either
            // parameter. Both parameters rebuild the same colors, so applying both just repeats
            // the same work.
            LicensePlateScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR,
            LicensePlateScannerConfigurationParams.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                // If the key is missing, the SDK accent color resource is used instead.
                val colorAccent = if (configuration.containsKey(LicensePlateScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR.key))
                    (configuration[LicensePlateScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR.key] as Int)
                else
                    ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)


                // If the key is missing, the inactive tool button color resource is used instead.
                val inactiveColor = if (configuration.containsKey(LicensePlateScannerConfigurationParams.TOP_BAR_BUTTONS_INACTIVE_COLOR.key))
                    (configuration[LicensePlateScannerConfigurationParams.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int)
                else
                    ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)


                // ColorStateList picks the first state set that matches. For example, a checked
                // flash button that is not pressed gets the accent color, an unchecked one gets
                // the inactive color, and any pressed button gets the accent color.
                val colorStateList = ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(colorAccent, colorAccent, inactiveColor)
                )

                view.findViewById<CheckableImageButton>(R.id.flash_icon)
                        .setColorFilter(colorStateList)

                // Plain text and icon widgets take only the accent color. The inactive color
                // applies only through the flash button's state list.
                view.findViewById<TextView>(R.id.cancelBtn).setTextColor(colorAccent)
                view.findViewById<TextView>(R.id.camera_permission_description)
                        .setTextColor(colorAccent)
                view.findViewById<Button>(R.id.enableCameraBtn).setTextColor(colorAccent)
                view.findViewById<ImageView>(R.id.camera_permission_icon)
                        .setColorFilter(colorAccent)
            }

            LicensePlateScannerConfigurationParams.CAMERA_OVERLAY_COLOR -> checkIfValuePresented(
                value
            ) {
                view.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay)
                    .setOverlayColor(configuration[value.key] as Int)
            }

            LicensePlateScannerConfigurationParams.FINDER_LINE_COLOR -> checkIfValuePresented(
                value
            ) {
                view.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay)
                    .setStrokeColor(configuration[value.key] as Int)
            }

            LicensePlateScannerConfigurationParams.FINDER_LINE_WIDTH -> checkIfValuePresented(
                value
            ) {
                view.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay)
                    .setStrokeWidth(configuration[value.key] as Int)
            }

            LicensePlateScannerConfigurationParams.CANCEL_BUTTON_TITLE -> checkIfValuePresented(
                value
            ) {
                view.findViewById<TextView>(R.id.cancelBtn).text =
                    configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.ENABLE_CAMERA_EXPLANATION_TEXT -> checkIfValuePresented(
                value
            ) {
                view.findViewById<TextView>(R.id.camera_permission_description).text =
                    configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.ENABLE_CAMERA_BUTTON_TITLE -> checkIfValuePresented(
                value
            ) {
                view.findViewById<Button>(R.id.enableCameraBtn).text =
                    configuration[value.key] as String
            }

            // The integer goes to the scanner as it is, and no range check happens here.
            LicensePlateScannerConfigurationParams.MIN_EQUAL_FRAMES_RESULTS_COUNT -> checkIfValuePresented(
                value
            ) {
                licensePlateScanner.minimumNumberOfRequiredFramesWithEqualScanResult =
                    configuration[value.key] as Int
            }

            LicensePlateScannerConfigurationParams.MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES -> checkIfValuePresented(
                value
            ) {
                licensePlateScanner.maximumNumberOfAccumulatedFrames =
                    configuration[value.key] as Int
            }

            LicensePlateScannerConfigurationParams.USE_BUTTONS_ALL_CAPS -> checkIfValuePresented(
                value
            ) {
                // One flag sets all-caps on both the enable-camera button and the cancel button.
                val isAllCaps = configuration[value.key] as Boolean
                view.findViewById<Button>(R.id.enableCameraBtn).isAllCaps = isAllCaps
                view.findViewById<TextView>(R.id.cancelBtn).isAllCaps = isAllCaps
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_TITLE -> checkIfValuePresented(
                value
            ) {
                // The dialog text and color entries only change fields of
                // confirmationDialogConfig, and this helper shows nothing on screen.
                confirmationDialogConfig.dialogTitle = configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_MESSAGE -> checkIfValuePresented(
                value
            ) {
                confirmationDialogConfig.dialogMessage = configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_CONFIRM_BUTTON_TITLE -> checkIfValuePresented(
                value
            ) {
                confirmationDialogConfig.confirmButtonText = configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_RETRY_BUTTON_TITLE -> checkIfValuePresented(
                value
            ) {
                confirmationDialogConfig.retryButtonText = configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_ACCENT_COLOR -> checkIfValuePresented(
                value
            ) {
                confirmationDialogConfig.accentColor = configuration[value.key] as Int
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED -> checkIfValuePresented(
                value
            ) {
                confirmationDialogConfig.setButtonFilled(configuration[value.key] as Boolean)
            }

            LicensePlateScannerConfigurationParams.CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED_TEXT_COLOR -> checkIfValuePresented(
                value
            ) {
                confirmationDialogConfig.setFilledButtonTextColor(configuration[value.key] as Int)
            }

            LicensePlateScannerConfigurationParams.FINDER_TEXT_HINT -> checkIfValuePresented(value) {
                view.findViewById<TextView>(R.id.finder_description).text = configuration[value.key] as String
            }

            LicensePlateScannerConfigurationParams.FINDER_TEXT_HINT_COLOR -> checkIfValuePresented(value) {
                view.findViewById<TextView>(R.id.finder_description).setTextColor(configuration[value.key] as Int)
            }

            // The stored value must already be a LicensePlateScanStrategy instance.
            LicensePlateScannerConfigurationParams.SCAN_STRATEGY -> checkIfValuePresented(value) {
                licensePlateScanner.scanStrategy = configuration[value.key] as LicensePlateScanStrategy
            }

            // The value must be boxed as a Long. A delay stored as the Int 500 would throw
            // ClassCastException, while 500L works.
            LicensePlateScannerConfigurationParams.SIGNIFICANT_SHAKE_DELAY -> checkIfValuePresented(value) {
                view.setSignificantShakeDelay(configuration[value.key] as Long)
            }

            else -> {
                // other parameters are not handled here
            }
        }
    }

    /**
     * Turns a theme attribute into a color in two steps: it first resolves the attribute to a
     * color resource id, then loads that id.
     */
    @ColorInt
    private fun Context.getColor(@AttrRes colorAttr: Int): Int {
        // Builds a one-element attribute array, so the resolved id is read at index 0.
        val typedArray = obtainStyledAttributes(intArrayOf(colorAttr))
        // If the theme does not define the attribute, 0 remains as the id, and
        // ContextCompat.getColor then throws Resources.NotFoundException.
        var accentColor = 0
        try {
            accentColor = typedArray.getResourceId(0, accentColor)
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if reading it
            // throws.
            typedArray.recycle()
        }
        return ContextCompat.getColor(this, accentColor)
    }

    // Runs the block only when the configuration contains the parameter's key; returns null otherwise.
    private fun checkIfValuePresented(value: LicensePlateScannerConfigurationParams, block: Any.() -> Unit): Boolean? =
        configuration.containsKey(value.key).takeIf { it }?.also { block(it) }
}
