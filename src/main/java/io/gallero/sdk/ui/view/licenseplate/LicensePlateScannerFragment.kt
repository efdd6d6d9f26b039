/*
 * The concrete fragment; it adds nothing to BaseLicensePlateScannerFragment.
 */
package io.gallero.sdk.ui.view.licenseplate

class LicensePlateScannerFragment : BaseLicensePlateScannerFragment()
