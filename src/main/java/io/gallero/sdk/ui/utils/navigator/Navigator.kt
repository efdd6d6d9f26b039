/*
 * A class with no members, held by LicensePlateScannerPresenter.
 */
package io.gallero.sdk.ui.utils.navigator

class Navigator
