package io.gallero.sdk.ui.view.licenseplate

import androidx.fragment.app.Fragment

import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

/**
 * The licence plate screen's fragment. Its injector assigns these fields directly.
 */
abstract class BaseLicensePlateScannerFragment : Fragment() {

    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    lateinit var licensePlateScanner: LicensePlateScanner

    lateinit var licensePlateScannerPresenter: LicensePlateScannerPresenter
}
