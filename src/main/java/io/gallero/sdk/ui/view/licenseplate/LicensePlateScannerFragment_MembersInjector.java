/*
 * Injects a LicensePlateScannerFragment by reusing the static setters of
 * BaseLicensePlateScannerFragment_MembersInjector. The fragment is passed where a
 * BaseLicensePlateScannerFragment is expected, so it is a subtype, and the three fields filled
 * here are the ones the base fragment declares. This injector fills no fields beyond those three
 * and holds only the Providers needed to supply them.
 */
package io.gallero.sdk.ui.view.licenseplate;

import dagger.MembersInjector;

import io.gallero.sdk.licenseplate.LicensePlateScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class LicensePlateScannerFragment_MembersInjector implements MembersInjector<LicensePlateScannerFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<LicensePlateScanner> licensePlateScannerProvider;

  private final Provider<LicensePlateScannerPresenter> licensePlateScannerPresenterProvider;

  public LicensePlateScannerFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<LicensePlateScanner> licensePlateScannerProvider,
      Provider<LicensePlateScannerPresenter> licensePlateScannerPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.licensePlateScannerProvider = licensePlateScannerProvider;
    this.licensePlateScannerPresenterProvider = licensePlateScannerPresenterProvider;
  }

  public static MembersInjector<LicensePlateScannerFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<LicensePlateScanner> licensePlateScannerProvider,
      Provider<LicensePlateScannerPresenter> licensePlateScannerPresenterProvider) {
    return new LicensePlateScannerFragment_MembersInjector(checkCameraPermissionUseCaseProvider, licensePlateScannerProvider, licensePlateScannerPresenterProvider);
  }

  @Override
  public void injectMembers(LicensePlateScannerFragment instance) {
    // Same order as the base injector: permission use case, scanner, then presenter. Each provider
    // is resolved fresh for this instance on every call.
    BaseLicensePlateScannerFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseLicensePlateScannerFragment_MembersInjector.injectLicensePlateScanner(instance, licensePlateScannerProvider.get());
    BaseLicensePlateScannerFragment_MembersInjector.injectLicensePlateScannerPresenter(instance, licensePlateScannerPresenterProvider.get());
  }
}
