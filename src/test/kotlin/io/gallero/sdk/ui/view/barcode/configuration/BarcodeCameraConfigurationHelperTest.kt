/*
 * Tests the barcode camera configuration helper against a real BarcodeCameraView, shown in a
 * Robolectric activity with native graphics. Each test sets the helper's configuration map and
 * applies every parameter in turn. It then reads the results back from the view, the presenter,
 * the helper, the window and a rendered overlay bitmap. The tests cover a full map, an empty map
 * where defaults and colour resources take over, a dark top bar, and a value of the wrong type.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.TextView

import io.gallero.sdk.barcode.BarcodeDetectorType
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScannerAdditionalConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.ZoomFinderOverlayView
import io.gallero.sdk.ui.view.assertButtonColoursFallBackToTheResources
import io.gallero.sdk.ui.view.assertTextsInAllCaps
import io.gallero.sdk.ui.view.assertTopBarColours
import io.gallero.sdk.ui.view.barcode.BarcodeCameraPresenter
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationParams.*
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import io.gallero.sdk.ui.view.lightStatusBar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeCameraConfigurationHelperTest {

    /**
     * setup drives the activity through creation to the resumed state, so its window exists for
     * the status bar checks.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set as the content view so that the view belongs to the activity window the helper styles.
     */
    private val view = BarcodeCameraView(activity).also { activity.setContentView(it) }
    private val presenter = BarcodeCameraPresenter()
    private val helper = BarcodeCameraConfigurationHelper()

    /** Applies every parameter in turn, as the screen does. */
    private fun apply(configuration: Map<String, Any>) {
        // The helper reads each value from this map under its parameter's key.
        helper.configuration = configuration
        // Every parameter is applied, including those without a key in the map; this is how the
        // empty-map test checks that absent keys change nothing.
        BarcodeScannerConfigurationParams.values().forEach { helper.applyConfigurationValue(it, presenter, view, activity) }
    }

    private fun text(id: Int) = view.findViewById<TextView>(id)
    @Test
    fun everyParameterReachesItsView() {
        // Several values differ from the defaults shown by the empty-map test, for example flash
        // true against false, and a timeout of 30 against 0, so those assertions can tell that the
        // value arrived.
        apply(mapOf(
            BARCODE_FORMATS_FILTER.key to arrayListOf(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13),
            ACCEPTED_DOCUMENT_FORMATS.key to arrayListOf<BarcodeDocumentFormat>(),
            MINIMUM_TEXT_LENGTH.key to 4, MAXIMUM_TEXT_LENGTH.key to 20,
            MINIMUM_1D_QUIET_ZONE_SIZE.key to 6, GS1_DECODING_ENABLED.key to false,
            BARCODE_DETECTOR_TYPE.key to BarcodeDetectorType.ML_BASED,
            BARCODE_IMAGE_GENERATION_TYPE.key to BarcodeImageGenerationType.CAPTURED_IMAGE,
            ORIENTATION_LOCK_MODE.key to CameraOrientationMode.PORTRAIT, CAMERA_MODULE.key to CameraModule.FRONT,
            CAMERA_ZOOM_FACTOR.key to 0.5f, CAMERA_ZOOM_RANGE.key to ZoomRange(1f, 4f),
            FLASH_ENABLED.key to true, AUTO_CANCEL_TIMEOUT.key to 30,
            DELAY_AFTER_FOCUS_COMPLETE_MS.key to 150L, SUCCESS_BEEP_ENABLED.key to false,
            TOP_BAR_BACKGROUND_COLOR.key to Color.WHITE,
            TOP_BAR_BUTTONS_COLOR.key to Color.RED, TOP_BAR_BUTTONS_INACTIVE_COLOR.key to Color.GRAY,
            CAMERA_OVERLAY_COLOR.key to Color.BLUE, FINDER_LINE_COLOR.key to Color.GREEN,
            FINDER_TEXT_HINT_COLOR.key to Color.YELLOW, FINDER_ASPECT_RATIO.key to FinderAspectRatio(4.0, 1.0),
            FINDER_LINE_WIDTH.key to 7, CANCEL_BUTTON_TITLE.key to "Close", FINDER_TEXT_HINT.key to "Aim at the code",
            ENABLE_CAMERA_EXPLANATION_TEXT.key to "The camera scans", ENABLE_CAMERA_BUTTON_TITLE.key to "Allow",
            USE_BUTTONS_ALL_CAPS.key to true
        ))

        // The helper combines the format filter with minimum length 4, maximum length 20, quiet
        // zone 6 and GS1 false into one config. These four become the additional config in that
        // order, and the empty accepted-document list equals the default.
        assertEquals(
            BarcodeScannerConfig(
                listOf(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13),
                additionalConfig = BarcodeScannerAdditionalConfig(4, 20, 6, false)
            ),
            view.barcodeScannerConfig
        )
        // The camera choices land on the view as given; the zoom factor 0.5 is stored as it is,
        // even though it lies outside the range 1 to 4.
        assertEquals(
            listOf(BarcodeDetectorType.ML_BASED, BarcodeImageGenerationType.CAPTURED_IMAGE, CameraOrientationMode.PORTRAIT,
                CameraModule.FRONT, 0.5f, ZoomRange(1f, 4f)),
            listOf(view.detectorType, view.barcodeImageGenerationType, view.cameraOrientationMode,
                view.cameraModule, view.cameraZoomFactor, view.cameraZoomRange)
        )
        // The image generation type reaches both the view and the presenter, while flash and the
        // auto-cancel timeout reach only the presenter.
        assertEquals(
            listOf(true, BarcodeImageGenerationType.CAPTURED_IMAGE, 30),
            listOf(presenter.isFlashEnabled, presenter.barcodeImageGenerationType, presenter.autoCancelTimeout)
        )
        // The focus delay travels as a Long to the camera view inside the screen.
        assertEquals(150L, view.findViewById<GalleroCameraView>(R.id.galleroCameraView).delayAfterFocusCompleteMs)
        // The success beep setting stays on the helper, and here it is turned off.
        assertFalse(helper.isPlaySuccessBeep)

        // With a white top bar, the light-status-bar flag is set, so the status bar icons are
        // drawn dark.
        assertTrue(lightStatusBar(activity))
        assertTopBarColours(activity, view, Color.WHITE, Color.RED, Color.GRAY)
        // The hint colour reaches the finder description's text.
        assertEquals(Color.YELLOW, text(R.id.finder_description).currentTextColor)
        assertTextsInAllCaps(view, "Close", "Aim at the code", "The camera scans", "Allow")

        val overlay = view.findViewById<ZoomFinderOverlayView>(R.id.finder_overlay)
        assertEquals(listOf(Color.BLUE, Color.GREEN, 7, listOf(FinderAspectRatio(4.0, 1.0))),
            listOf(overlay.overlayColor, overlay.strokeColor, overlay.strokeWidth, overlay.requiredAspectRatios))
        // The overlay is laid out at 100 x 100 so that pixel and view coordinates coincide. The
        // centred finder then spans x 10 to 90 and y 40 to 60. So (50, 10) lies above it, (50, 40)
        // on its top edge, (50, 50) at its centre and (5, 50) to its left.
        val drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        overlay.layout(0, 0, 100, 100)
        overlay.draw(Canvas(drawn))
        // A 4:1 finder of 80 x 20 in the middle: overlay around it, its edge stroked, its inside clear.
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.TRANSPARENT, Color.BLUE),
            listOf(drawn.getPixel(50, 10), drawn.getPixel(50, 40), drawn.getPixel(50, 50), drawn.getPixel(5, 50)))
    }

    @Test
    fun absentKeysLeaveTheViewsAndTheTintsFallBackToTheColourResources() {
        // With an empty map, every parameter is applied but finds no key, so each view keeps its
        // own default.
        apply(emptyMap())

        assertEquals(BarcodeScannerConfig(), view.barcodeScannerConfig)
        // The cancel text stays as the layout's own text.
        assertEquals("Cancel", text(R.id.cancelBtn).text.toString())
        assertEquals(listOf(false, 0), listOf(presenter.isFlashEnabled, presenter.autoCancelTimeout))
        // The success beep stays on unless it is configured off.
        assertTrue(helper.isPlaySuccessBeep)
        // No background colour is configured, so the light-status-bar flag stays unset.
        assertFalse(lightStatusBar(activity))

        assertButtonColoursFallBackToTheResources(view)
    }

    @Test
    fun aDarkTopBarKeepsLightStatusBarIconsAndAWrongTypeThrows() {
        // rgb(20, 20, 60) is a dark colour, so the flag stays off while the colour itself still
        // reaches the status bar.
        apply(mapOf(TOP_BAR_BACKGROUND_COLOR.key to Color.rgb(20, 20, 60)))
        assertFalse(lightStatusBar(activity))
        assertEquals(Color.rgb(20, 20, 60), activity.window.statusBarColor)

        // 150 is an Int, not the Long the focus delay takes, and applying it must throw
        // ClassCastException rather than convert the value.
        helper.configuration = mapOf(DELAY_AFTER_FOCUS_COMPLETE_MS.key to 150)
        assertThrows(ClassCastException::class.java) {
            helper.applyConfigurationValue(DELAY_AFTER_FOCUS_COMPLETE_MS, presenter, view, activity)
        }
    }
}
