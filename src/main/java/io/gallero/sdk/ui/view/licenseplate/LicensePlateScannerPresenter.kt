/*
 * Holds the permission use case and navigator it is given, plus a flash flag that starts false and
 * changes only through setFlashEnabled.
 */
package io.gallero.sdk.ui.view.licenseplate

import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

class LicensePlateScannerPresenter(
    val checkCameraPermissionUseCase: CheckCameraPermissionUseCase,
    val navigator: Navigator
) {

    var isFlashEnabled = false
        private set

    fun setFlashEnabled(flashEnabled: Boolean) {
        isFlashEnabled = flashEnabled
    }
}
