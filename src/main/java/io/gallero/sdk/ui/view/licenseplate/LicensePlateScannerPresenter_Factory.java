/*
 * Builds LicensePlateScannerPresenter objects from a CheckCameraPermissionUseCase and a Navigator.
 * get() resolves both Providers and calls the presenter constructor, so each call yields a new
 * presenter; the factory itself keeps no instance. newInstance() builds a presenter from values
 * the caller already has.
 */
package io.gallero.sdk.ui.view.licenseplate;

import dagger.internal.Factory;

import io.gallero.sdk.ui.utils.navigator.Navigator;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class LicensePlateScannerPresenter_Factory implements Factory<LicensePlateScannerPresenter> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  public LicensePlateScannerPresenter_Factory(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LicensePlateScannerPresenter get() {
    // Providers are resolved in constructor order, permission use case before navigator.
    return newInstance(checkCameraPermissionUseCaseProvider.get(), navigatorProvider.get());
  }

  public static LicensePlateScannerPresenter_Factory create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    return new LicensePlateScannerPresenter_Factory(checkCameraPermissionUseCaseProvider, navigatorProvider);
  }

  public static LicensePlateScannerPresenter newInstance(
      CheckCameraPermissionUseCase checkCameraPermissionUseCase, Navigator navigator) {
    return new LicensePlateScannerPresenter(checkCameraPermissionUseCase, navigator);
  }
}
