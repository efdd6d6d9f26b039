/*
 * Applies a barcode scanner configuration, stored as a map from parameter key to an untyped value,
 * to a scanner view, its presenter and the hosting window. A caller fills `configuration` and then
 * calls applyConfigurationValue once for each parameter. Each branch looks up its key, casts the
 * value to the type it expects, and passes it to a view setter, a presenter setter, a child view
 * found by id, or this helper's own beep flag. Every branch except the top bar button colours
 * skips a missing key through checkIfValuePresented; that branch falls back to resource colours. A
 * value of the wrong runtime type makes its cast throw ClassCastException.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.gallero.sdk.barcode.BarcodeDetectorType
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.ZoomFinderOverlayView
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.barcode.BarcodeCameraPresenter
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationParams.*
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

/**
 * Holds no references to views or presenters; they are passed in on each call, so one helper can
 * configure whichever scanner screen it is given.
 */
class BarcodeCameraConfigurationHelper {

    /**
     * Every branch reads this map; values must already have the exact runtime type their branch
     * casts to.
     */
    var configuration: Map<String, Any> = HashMap()
    /**
     * Written only by the SUCCESS_BEEP_ENABLED branch and stays true until that key is applied.
     */
    var isPlaySuccessBeep: Boolean = true
        private set

    /**
     * Handles one parameter per call, so the parameters take effect in the order the caller
     * applies them; a parameter with no branch falls into the empty else and does nothing.
     */
    fun applyConfigurationValue(value: BarcodeScannerConfigurationParams,
                                barcodeCameraPresenter: BarcodeCameraPresenter,
                                barcodeCameraView: BarcodeCameraView,
                                context: Context) {
            when (value) {
                BARCODE_FORMATS_FILTER -> {
                    // checkIfValuePresented turns containsKey into true or null through takeIf and
                    // runs the block only for true; the block gets that Boolean, not the value, so
                    // each block reads the map again itself.
                    checkIfValuePresented(value) {
                        // Only the container class is checked: the value must be a
                        // java.util.ArrayList, so other List implementations throw, and the
                        // element type is never checked here.
                        @Suppress("UNCHECKED_CAST")
                        barcodeCameraView.setBarcodeFormatsFilter(configuration[value.key] as ArrayList<BarcodeFormat>)
                    }
                }
                ACCEPTED_DOCUMENT_FORMATS -> {
                    checkIfValuePresented(value) {
                        @Suppress("UNCHECKED_CAST")
                        barcodeCameraView.setAcceptedDocumentFormats(configuration[value.key] as ArrayList<BarcodeDocumentFormat>)
                    }
                }
                BARCODE_IMAGE_GENERATION_TYPE -> {
                    checkIfValuePresented(value) {
                        // The same value goes to both the view and the presenter, so neither is
                        // left with a different setting than the other.
                        val imageGenerationType = configuration[value.key] as BarcodeImageGenerationType
                        barcodeCameraView.setBarcodeImageGenerationType(imageGenerationType)
                        barcodeCameraPresenter.setBarcodeImageGenerationType(imageGenerationType)
                    }
                }
                BARCODE_DETECTOR_TYPE -> {
                    checkIfValuePresented(value) {
                        barcodeCameraView.setDetectorType(configuration[value.key] as BarcodeDetectorType)
                    }
                }
                DELAY_AFTER_FOCUS_COMPLETE_MS -> {
                    checkIfValuePresented(value) {
                        // The camera is a child found by id inside the scanner layout, and the
                        // value must be a Long: 500L passes, but 500 stored as an Int fails the
                        // cast.
                        val galleroCameraView: GalleroCameraView = barcodeCameraView.findViewById(R.id.galleroCameraView)
                        galleroCameraView.setDelayAfterFocusCompleteMs(configuration[value.key] as Long)
                    }
                }
                FLASH_ENABLED -> {
                    checkIfValuePresented(value) {
                        barcodeCameraPresenter.setFlashEnabled(configuration[value.key] as Boolean)
                    }
                }
                SUCCESS_BEEP_ENABLED -> {
                    checkIfValuePresented(value) {
                        // Changes only this helper's flag and touches no view.
                        isPlaySuccessBeep = configuration[value.key] as Boolean
                    }
                }
                BarcodeScannerConfigurationParams.ORIENTATION_LOCK_MODE -> checkIfValuePresented(value) {
                    barcodeCameraView.setCameraOrientationMode(configuration[value.key] as CameraOrientationMode)
                }
                BarcodeScannerConfigurationParams.CAMERA_MODULE -> checkIfValuePresented(value) {
                    barcodeCameraView.setCameraModule(configuration[value.key] as CameraModule)
                }
                BarcodeScannerConfigurationParams.CAMERA_ZOOM_FACTOR -> checkIfValuePresented(value) {
                    // Needs a Float, so 2f works while an Int 2 throws.
                    barcodeCameraView.setCameraZoomFactor(configuration[value.key] as Float)
                }
                BarcodeScannerConfigurationParams.CAMERA_ZOOM_RANGE -> checkIfValuePresented(value) {
                    barcodeCameraView.setCameraZoomRange(configuration[value.key] as ZoomRange)
                }
                TOP_BAR_BACKGROUND_COLOR -> {
                    checkIfValuePresented(value) {
                        @ColorInt val statusTopBarBackgroundColor = configuration[value.key] as Int
                        // Needs the context to be an Activity, or the cast throws; a null window
                        // skips the three window steps.
                        val window: Window? = (context as Activity).window

                        // The status bar colour set next only shows when the window draws the
                        // system bar backgrounds, which this flag turns on.
                        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window?.statusBarColor = statusTopBarBackgroundColor

                        // if status bar color is too light, then set light status bar with dark foreground (icons, text)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ColorUtils.calculateLuminance(statusTopBarBackgroundColor) > 0.5) {
                            // Example: white has luminance 1.0, which is above 0.5, so dark icons
                            // are used; mid gray 0xFF808080 is about 0.22 and leaves the flags
                            // alone. The assignment replaces every other visibility flag on the
                            // decor view.
                            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }

                        // The toolbar and the camera permission screen take the same colour, so
                        // both match the status bar.
                        barcodeCameraView.findViewById<Toolbar>(R.id.cameraTopToolbar).setBackgroundColor(statusTopBarBackgroundColor)
                        barcodeCameraView.findViewById<LinearLayout>(R.id.cameraPermissionView).setBackgroundColor(statusTopBarBackgroundColor)
                    }
                }
                // Both keys share this branch and the branch reads both keys from the map, so
                // applying either one re-tints with both colours. An absent key uses its resource
                // colour rather than being skipped.
                TOP_BAR_BUTTONS_COLOR, TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                    @ColorInt val topBarButtonTintColor = if (configuration.containsKey(TOP_BAR_BUTTONS_COLOR.key)) {
                        configuration[TOP_BAR_BUTTONS_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                    }

                    @ColorInt val topBarButtonTintColorInactive = if (configuration.containsKey(TOP_BAR_BUTTONS_INACTIVE_COLOR.key)) {
                        configuration[TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)
                    }

                    // The first matching row wins. A pressed but unchecked button matches the
                    // pressed row and gets the active colour; only a button that is neither
                    // pressed nor checked gets the inactive colour.
                    val buttonStateList = ColorStateList(arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)),
                            intArrayOf(topBarButtonTintColor, topBarButtonTintColor, topBarButtonTintColorInactive))

                    // Only the flash toggle uses the state list; the other views take the active
                    // colour alone.
                    barcodeCameraView.findViewById<CheckableImageButton>(R.id.flash_icon).setColorFilter(buttonStateList)
                    barcodeCameraView.findViewById<TextView>(R.id.cancelBtn).setTextColor(topBarButtonTintColor)
                    barcodeCameraView.findViewById<TextView>(R.id.camera_permission_description).setTextColor(topBarButtonTintColor)
                    barcodeCameraView.findViewById<Button>(R.id.enableCameraBtn).setTextColor(topBarButtonTintColor)
                    barcodeCameraView.findViewById<ImageView>(R.id.camera_permission_icon).setColorFilter(topBarButtonTintColor)
                }
                CAMERA_OVERLAY_COLOR -> checkIfValuePresented(value) {
                    // Shading outside the finder comes from the configured Int colour.
                    barcodeCameraView.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay).overlayColor = configuration[value.key] as Int
                }

                FINDER_LINE_COLOR -> checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay).strokeColor = configuration[value.key] as Int
                }

                FINDER_TEXT_HINT_COLOR -> checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.finder_description).setTextColor(configuration[value.key] as Int)
                }

                FINDER_ASPECT_RATIO -> checkIfValuePresented(value) {
                    // The single configured ratio is wrapped in a one-item list, which replaces
                    // any ratios the overlay held before; FINDER_ASPECT_RATIO.key is the same key
                    // as value.key in this branch.
                    barcodeCameraView.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay).requiredAspectRatios =
                            listOf(configuration[FINDER_ASPECT_RATIO.key] as FinderAspectRatio)
                }
                FINDER_LINE_WIDTH -> checkIfValuePresented(value) {
                    // Stroke width is cast as an Int, so a Float value throws.
                    barcodeCameraView.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay).strokeWidth = configuration[value.key] as Int
                }
                CANCEL_BUTTON_TITLE -> checkIfValuePresented(value) {
                    // Replaces the cancel label text; the all-caps setting below is separate and
                    // can still change how it looks.
                    barcodeCameraView.findViewById<TextView>(R.id.cancelBtn).text = configuration[value.key] as String
                }
                FINDER_TEXT_HINT -> checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.finder_description).text = configuration[value.key] as String
                }
                ENABLE_CAMERA_EXPLANATION_TEXT -> checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.camera_permission_description).text = configuration[value.key] as String
                }
                ENABLE_CAMERA_BUTTON_TITLE -> checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<Button>(R.id.enableCameraBtn).text = configuration[value.key] as String
                }
                USE_BUTTONS_ALL_CAPS -> {
                    checkIfValuePresented(value) {
                        val isAllCaps = configuration[value.key] as Boolean
                        // Both text buttons follow one setting, so they stay consistent.
                        barcodeCameraView.findViewById<TextView>(R.id.cancelBtn).isAllCaps = isAllCaps
                        barcodeCameraView.findViewById<Button>(R.id.enableCameraBtn).isAllCaps = isAllCaps
                    }
                }
                AUTO_CANCEL_TIMEOUT -> checkIfValuePresented(value) {
                    val autoCancelTimeout = configuration[value.key] as Int
                    // The Int is passed to the presenter unchanged; no conversion happens here.
                    barcodeCameraPresenter.setAutoCancelTimeout(autoCancelTimeout)
                }
                MINIMUM_TEXT_LENGTH -> {
                    checkIfValuePresented(value) {
                        // The minimum and maximum text lengths are separate keys and are applied
                        // on their own; nothing here compares them.
                        barcodeCameraView.setMinimumTextLength(configuration[value.key] as Int)
                    }
                }
                MAXIMUM_TEXT_LENGTH -> {
                    checkIfValuePresented(value) {
                        barcodeCameraView.setMaximumTextLength(configuration[value.key] as Int)
                    }
                }
                MINIMUM_1D_QUIET_ZONE_SIZE -> {
                    checkIfValuePresented(value) {
                        // Needs an Int, and the view receives it as given.
                        barcodeCameraView.setMinimum1DQuietZoneSize(configuration[value.key] as Int)
                    }
                }
                GS1_DECODING_ENABLED -> {
                    checkIfValuePresented(value) {
                        // Needs a Boolean; a value stored as a String such as "true" fails the
                        // cast.
                        barcodeCameraView.setGs1DecodingEnabled(configuration[value.key] as Boolean)
                    }
                }
                else -> {
                }
            }
    }

    // Runs the block only when the key is configured; returns null otherwise
    private fun checkIfValuePresented(value: BarcodeScannerConfigurationParams, block: (Any) -> Unit): Boolean? = configuration
            .containsKey(value.key).takeIf { it }?.also { block(it) }
}
