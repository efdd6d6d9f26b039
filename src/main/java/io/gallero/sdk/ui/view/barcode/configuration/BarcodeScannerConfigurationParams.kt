/*
 * Gives each barcode screen setting the string key that a configuration map stores it under. Keys
 * follow the constant names in lower camel case, except that MINIMUM_1D_QUIET_ZONE_SIZE is keyed
 * as minimum1dQuietZoneSize, so map entries must match these strings and not the setter names.
 * Setters matching these keys sit in different objects: formats, text lengths, quiet zone and GS1
 * in BarcodeCameraView, flash and auto-cancel timeout in BarcodeCameraPresenter, and the focus
 * delay in GalleroCameraView.
 */
package io.gallero.sdk.ui.view.barcode.configuration

/**
 * The screen's configuration parameters, each under the key that the configuration map uses.
 */
enum class BarcodeScannerConfigurationParams(val key: String) {
    BARCODE_FORMATS_FILTER("barcodeFormatsFilter"),
    ACCEPTED_DOCUMENT_FORMATS("acceptedDocumentFormats"),
    BARCODE_IMAGE_GENERATION_TYPE("barcodeImageGenerationType"),
    BARCODE_DETECTOR_TYPE("barcodeDetectorType"),
    DELAY_AFTER_FOCUS_COMPLETE_MS("delayAfterFocusCompleteMs"),
    FLASH_ENABLED("flashEnabled"),
    SUCCESS_BEEP_ENABLED("successBeepEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    CAMERA_MODULE("cameraModule"),
    CAMERA_ZOOM_FACTOR("cameraZoomFactor"),
    CAMERA_ZOOM_RANGE("cameraZoomRange"),
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),
    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),
    FINDER_LINE_COLOR("finderLineColor"),
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),
    FINDER_ASPECT_RATIO("finderAspectRatio"),
    FINDER_LINE_WIDTH("finderLineWidth"),
    CANCEL_BUTTON_TITLE("cancelButtonTitle"),
    FINDER_TEXT_HINT("finderTextHint"),
    ENABLE_CAMERA_EXPLANATION_TEXT("enableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("enableCameraButtonTitle"),
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps"),
    AUTO_CANCEL_TIMEOUT("autoCancelTimeout"),
    MINIMUM_TEXT_LENGTH("minimumTextLength"),
    MAXIMUM_TEXT_LENGTH("maximumTextLength"),
    MINIMUM_1D_QUIET_ZONE_SIZE("minimum1dQuietZoneSize"),
    GS1_DECODING_ENABLED("gs1DecodingEnabled")
}
