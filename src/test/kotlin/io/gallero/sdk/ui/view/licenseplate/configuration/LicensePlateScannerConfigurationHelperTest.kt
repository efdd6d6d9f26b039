/*
 * Checks, under Robolectric, that each key of a configuration map reaches its target once the
 * fragment is shown: scanner fields, presenter flash state, confirmation dialog settings, view
 * properties and widget colours and texts. The fragment is injected with the scanner and presenter
 * that the test holds, so the assertions read the very objects the fragment was given. apply must
 * run first in every test: the map is handed to the configuration helper, and then the fragment is
 * added, which creates its view. A second test checks the defaults when keys are absent, and a
 * third checks that a value of the wrong type throws.
 */
package io.gallero.sdk.ui.view.licenseplate.configuration

import android.graphics.Color
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.licenseplate.LicensePlateScanStrategy
import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.ui.camera.ZoomFinderOverlayView
import io.gallero.sdk.ui.licenseplate.R
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.assertButtonColoursFallBackToTheResources
import io.gallero.sdk.ui.view.assertTextsInAllCaps
import io.gallero.sdk.ui.view.assertTopBarColours
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerFragment
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerFragment_MembersInjector
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerPresenter
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerView
import io.gallero.sdk.ui.view.licenseplate.configuration.LicensePlateScannerConfigurationParams.*
import io.gallero.sdk.ui.view.lightStatusBar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicensePlateScannerConfigurationHelperTest {

    /**
     * setup() takes the activity through its start-up lifecycle, so the fragment transaction in
     * apply can attach and create the view at once.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val presenter = LicensePlateScannerPresenter(CheckCameraPermissionUseCase(), Navigator())
    private val scanner = LicensePlateScanner()
    /**
     * Each provider lambda returns the test's own scanner and presenter instead of new ones, which
     * lets the assertions inspect the injected instances.
     */
    private val fragment = LicensePlateScannerFragment().also {
        LicensePlateScannerFragment_MembersInjector.create({ CheckCameraPermissionUseCase() }, { scanner }, { presenter })
            .injectMembers(it)
    }
    /**
     * This is a getter because requireView throws until apply has created the fragment's view, so
     * read it only after apply.
     */
    private val view get() = fragment.requireView() as LicensePlateScannerView
    /**
     * This is read once, when the test object is built, so the dialog checks see the configuration
     * only if it changes this same object.
     */
    private val dialogConfig = fragment.confirmationDialogConfig

    /** Shows the fragment as a host does, which applies every parameter in turn. */
    private fun apply(configuration: Map<String, Any>) {
        // The configuration is set before the transaction, and commitNow runs the fragment
        // lifecycle synchronously, so the views are ready when apply returns.
        fragment.configurationHelper.setConfiguration(configuration)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun text(id: Int) = view.findViewById<TextView>(id)

    @Test
    fun everyParameterReachesItsTarget() {
        apply(mapOf(
            MIN_EQUAL_FRAMES_RESULTS_COUNT.key to 4, MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES.key to 9,
            SCAN_STRATEGY.key to LicensePlateScanStrategy.ML_BASED,
            CONFIRMATION_DIALOG_TITLE.key to "Plate found", CONFIRMATION_DIALOG_MESSAGE.key to "Is this the plate?",
            CONFIRMATION_DIALOG_CONFIRM_BUTTON_TITLE.key to "Yes", CONFIRMATION_DIALOG_RETRY_BUTTON_TITLE.key to "Again",
            CONFIRMATION_DIALOG_ACCENT_COLOR.key to Color.MAGENTA, CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED.key to true,
            CONFIRMATION_DIALOG_CONFIRM_BUTTON_FILLED_TEXT_COLOR.key to Color.CYAN,
            SIGNIFICANT_SHAKE_DELAY.key to 400L, FLASH_ENABLED.key to true,
            ORIENTATION_LOCK_MODE.key to CameraOrientationMode.LANDSCAPE, CAMERA_MODULE.key to CameraModule.FRONT,
            TOP_BAR_BACKGROUND_COLOR.key to Color.WHITE,
            TOP_BAR_BUTTONS_COLOR.key to Color.RED, TOP_BAR_BUTTONS_INACTIVE_COLOR.key to Color.GRAY,
            CAMERA_OVERLAY_COLOR.key to Color.BLUE, FINDER_LINE_COLOR.key to Color.GREEN, FINDER_LINE_WIDTH.key to 5,
            FINDER_TEXT_HINT_COLOR.key to Color.YELLOW, FINDER_TEXT_HINT.key to "Aim at the plate",
            CANCEL_BUTTON_TITLE.key to "Close", ENABLE_CAMERA_EXPLANATION_TEXT.key to "The camera scans",
            ENABLE_CAMERA_BUTTON_TITLE.key to "Allow", USE_BUTTONS_ALL_CAPS.key to true
        ))

        // Comparing lists checks several fields in one assertion, and a failure prints all of them
        // side by side.
        assertEquals(
            listOf(4, 9, LicensePlateScanStrategy.ML_BASED),
            listOf(scanner.minimumNumberOfRequiredFramesWithEqualScanResult, scanner.maximumNumberOfAccumulatedFrames, scanner.scanStrategy)
        )
        assertEquals(
            listOf("Plate found", "Is this the plate?", "Yes", "Again", Color.MAGENTA, true, Color.CYAN),
            with(dialogConfig) {
                listOf(dialogTitle, dialogMessage, confirmButtonText, retryButtonText, accentColor, isButtonFilled, filledButtonTextColor)
            }
        )
        assertEquals(
            listOf(400L, CameraOrientationMode.LANDSCAPE, CameraModule.FRONT, true),
            listOf(view.significantShakeDelay, view.cameraOrientationMode, view.cameraModule, presenter.isFlashEnabled)
        )

        // A white top bar must give a light status bar; the next test uses black and expects
        // false.
        assertTrue(lightStatusBar(activity))
        assertTopBarColours(activity, view, Color.WHITE, Color.RED, Color.GRAY)
        val overlay = view.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay)
        // The finder line width is given as the Int 5 and compared against the overlay's
        // strokeWidth.
        assertEquals(listOf(Color.BLUE, Color.GREEN, 5), listOf(overlay.overlayColor, overlay.strokeColor, overlay.strokeWidth))
        assertEquals(Color.YELLOW, text(R.id.finder_description).currentTextColor)
        // The texts are given in mixed case; with USE_BUTTONS_ALL_CAPS true, the helper assertion
        // checks them against the all-caps setting.
        assertTextsInAllCaps(view, "Close", "Aim at the plate", "The camera scans", "Allow")
    }

    @Test
    fun absentKeysLeaveTheTargetsAndTheTintsFallBackToTheColourResources() {
        // Only the top bar colour is set, so every other parameter keeps its default.
        apply(mapOf(TOP_BAR_BACKGROUND_COLOR.key to Color.BLACK))

        assertFalse(lightStatusBar(activity))
        // With SCAN_STRATEGY absent, the scanner stays CLASSIC, and the dialog title stays an
        // empty string.
        assertEquals(LicensePlateScanStrategy.CLASSIC, scanner.scanStrategy)
        assertEquals("", dialogConfig.dialogTitle)
        // The cancel button text comes from the resources when CANCEL_BUTTON_TITLE is absent.
        assertEquals("Cancel", text(R.id.cancelBtn).text.toString())
        assertButtonColoursFallBackToTheResources(view)
    }

    @Test
    fun aWrongTypeThrows() {
        // The shake delay is taken as a Long (400L in the first test); the Int 400 is not widened,
        // so apply throws ClassCastException.
        assertThrows(ClassCastException::class.java) { apply(mapOf(SIGNIFICANT_SHAKE_DELAY.key to 400)) }
    }
}
