/*
 * Fills the three injected fields of an already constructed BaseLicensePlateScannerFragment.
 * injectMembers asks each Provider for a value on every call and writes it through a static
 * setter. The setters are public and static, so a subclass's injector can reuse them without
 * holding Providers. Each setter writes the field directly, so these fields cannot be private to
 * the fragment.
 */
package io.gallero.sdk.ui.view.licenseplate;

import dagger.MembersInjector;

import io.gallero.sdk.licenseplate.LicensePlateScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BaseLicensePlateScannerFragment_MembersInjector implements MembersInjector<BaseLicensePlateScannerFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<LicensePlateScanner> licensePlateScannerProvider;

  private final Provider<LicensePlateScannerPresenter> licensePlateScannerPresenterProvider;

  public BaseLicensePlateScannerFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<LicensePlateScanner> licensePlateScannerProvider,
      Provider<LicensePlateScannerPresenter> licensePlateScannerPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.licensePlateScannerProvider = licensePlateScannerProvider;
    this.licensePlateScannerPresenterProvider = licensePlateScannerPresenterProvider;
  }

  /**
   * Static entry point that simply wraps the three Providers. No values are fetched until
   * injectMembers runs.
   */
  public static MembersInjector<BaseLicensePlateScannerFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<LicensePlateScanner> licensePlateScannerProvider,
      Provider<LicensePlateScannerPresenter> licensePlateScannerPresenterProvider) {
    return new BaseLicensePlateScannerFragment_MembersInjector(checkCameraPermissionUseCaseProvider, licensePlateScannerProvider, licensePlateScannerPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLicensePlateScannerFragment instance) {
    // Fixed order: permission use case, then scanner, then presenter. Each provider's get() runs
    // just before its assignment, so a provider that throws leaves the later fields unassigned.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectLicensePlateScanner(instance, licensePlateScannerProvider.get());
    injectLicensePlateScannerPresenter(instance, licensePlateScannerPresenterProvider.get());
  }

  public static void injectCheckCameraPermissionUseCase(
      BaseLicensePlateScannerFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    // Plain field write with no check: whatever value is passed, including null, is stored as is.
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectLicensePlateScanner(BaseLicensePlateScannerFragment instance,
      LicensePlateScanner licensePlateScanner) {
    // Plain field write with no check, same as the permission use case setter.
    instance.licensePlateScanner = licensePlateScanner;
  }

  public static void injectLicensePlateScannerPresenter(
      BaseLicensePlateScannerFragment instance,
      LicensePlateScannerPresenter licensePlateScannerPresenter) {
    // Plain field write; the presenter is assigned last, after the use case and scanner setters.
    instance.licensePlateScannerPresenter = licensePlateScannerPresenter;
  }
}
