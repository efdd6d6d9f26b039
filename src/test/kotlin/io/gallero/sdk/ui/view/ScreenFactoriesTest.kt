/*
 * Tests the Dagger factories and the member injector of the UI module's screens. The licence plate
 * presenter must hold the instances from its two providers, and the fragment's three injected
 * fields must receive theirs. The ID card and NFC passport save-image use cases must be built from
 * their storage and image-processor providers. One image file processor, built over a
 * password-based AES processor, is shared by the use case checks.
 */
package io.gallero.sdk.ui.view

import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.persistance.IdCardFileStorage
import io.gallero.sdk.persistance.NfcPassportFileStorage
import io.gallero.sdk.persistence.fileio.AESEncryptedFileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.idcard.interactor.SaveIdCardImagesUseCase_Factory
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerFragment
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerFragment_MembersInjector
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerPresenter_Factory
import io.gallero.sdk.ui.view.nfc.interactor.SaveNfcPassportImageUseCase_Factory

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenFactoriesTest {

    /**
     * Shared by both use case checks, so each one can compare its result against the same
     * instance.
     */
    private val imageFileIOProcessor = ImageFileIOProcessor(AESEncryptedFileIOProcessor("password"))

    @Test
    fun licensePlateFragmentGetsItsFieldsAndThePresenterItsProviders() {
        val permission = CheckCameraPermissionUseCase()
        val navigator = Navigator()
        // The providers are passed in the order create takes them, permission check then
        // navigator, and the assertions check each one landed in its matching field.
        val presenter = LicensePlateScannerPresenter_Factory.create({ permission }, { navigator }).get()
        assertSame(permission, presenter.checkCameraPermissionUseCase)
        assertSame(navigator, presenter.navigator)

        val scanner = LicensePlateScanner()
        // Created without a host activity; the test only inspects the fields the injector sets.
        val fragment = LicensePlateScannerFragment()
        // The presenter built above is passed again through a provider, so the fragment must end
        // up holding that same presenter.
        LicensePlateScannerFragment_MembersInjector.create({ permission }, { scanner }, { presenter }).injectMembers(fragment)

        assertEquals(
            listOf(permission, scanner, presenter),
            listOf(fragment.checkCameraPermissionUseCase, fragment.licensePlateScanner, fragment.licensePlateScannerPresenter)
        )
    }

    @Test
    fun saveImageUseCasesAreBuiltFromTheirProviders() {
        val idCardFileStorage = IdCardFileStorage()
        val idCard = SaveIdCardImagesUseCase_Factory.create({ idCardFileStorage }, { imageFileIOProcessor }).get()
        assertEquals(listOf(idCardFileStorage, imageFileIOProcessor), listOf(idCard.idCardFileStorage, idCard.imageFileIOProcessor))

        val nfcFileStorage = NfcPassportFileStorage()
        // Follows the same pattern as the ID card case, for the NFC passport use case shown in
        // this module.
        val nfc = SaveNfcPassportImageUseCase_Factory.create({ nfcFileStorage }, { imageFileIOProcessor }).get()
        assertEquals(listOf(nfcFileStorage, imageFileIOProcessor), listOf(nfc.nfcPassportFileStorage, nfc.imageFileIOProcessor))
    }
}
