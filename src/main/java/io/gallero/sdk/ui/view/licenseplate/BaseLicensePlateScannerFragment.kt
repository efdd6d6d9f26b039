/*
 * onCreateView makes a LicensePlateScannerView and hands every configuration parameter to the
 * helper, together with the presenter, view, scanner, dialog config and activity. The three
 * lateinit fields must be set before onCreateView, or reading them throws
 * UninitializedPropertyAccessException.
 */
package io.gallero.sdk.ui.view.licenseplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.licenseplate.configuration.LicensePlateScannerConfigurationHelper
import io.gallero.sdk.ui.view.licenseplate.configuration.LicensePlateScannerConfigurationParams
import io.gallero.sdk.ui.view.licenseplate.dialog.LicensePlateDialogConfig

/**
 * The licence plate screen's fragment. Its injector assigns these fields directly. The host sets
 * the configuration map on configurationHelper before it shows the fragment.
 */
abstract class BaseLicensePlateScannerFragment : Fragment() {

    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    lateinit var licensePlateScanner: LicensePlateScanner

    lateinit var licensePlateScannerPresenter: LicensePlateScannerPresenter

    val configurationHelper = LicensePlateScannerConfigurationHelper()

    val confirmationDialogConfig = LicensePlateDialogConfig()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new view is made on each onCreateView, so the whole configuration is applied again
        // whenever the view is recreated.
        val view = LicensePlateScannerView(requireContext())
        // values() returns the constants in declaration order, so parameters are applied in the
        // order that LicensePlateScannerConfigurationParams declares them.
        LicensePlateScannerConfigurationParams.values().forEach {
            configurationHelper.applyConfigurationValue(
                it, licensePlateScannerPresenter, view, licensePlateScanner, confirmationDialogConfig, requireActivity()
            )
        }
        return view
    }
}
