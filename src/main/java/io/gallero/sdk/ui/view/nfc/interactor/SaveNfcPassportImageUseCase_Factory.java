/*
 * Supplies SaveNfcPassportImageUseCase to Dagger by taking a passport file storage and an image
 * file processor from two providers and handing both to the use case constructor.
 */
package io.gallero.sdk.ui.view.nfc.interactor;

import dagger.internal.Factory;

import io.gallero.sdk.persistance.NfcPassportFileStorage;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;

import javax.inject.Provider;

public final class SaveNfcPassportImageUseCase_Factory implements Factory<SaveNfcPassportImageUseCase> {
  /**
   * Providers are kept rather than resolved values, so dependencies are looked up only when get()
   * runs.
   */
  private final Provider<NfcPassportFileStorage> nfcPassportFileStorageProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  public SaveNfcPassportImageUseCase_Factory(
      Provider<NfcPassportFileStorage> nfcPassportFileStorageProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.nfcPassportFileStorageProvider = nfcPassportFileStorageProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  @Override
  public SaveNfcPassportImageUseCase get() {
    // Each call builds a new use case and asks both providers again, storage first, matching the
    // constructor's argument order.
    return newInstance(
        nfcPassportFileStorageProvider.get(), imageFileIOProcessorProvider.get());
  }

  public static SaveNfcPassportImageUseCase_Factory create(
      Provider<NfcPassportFileStorage> nfcPassportFileStorageProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new SaveNfcPassportImageUseCase_Factory(
        nfcPassportFileStorageProvider, imageFileIOProcessorProvider);
  }

  /**
   * get() delegates here, so construction logic exists in one place; callers holding ready
   * instances can skip the providers.
   */
  public static SaveNfcPassportImageUseCase newInstance(
      NfcPassportFileStorage nfcPassportFileStorage,
      ImageFileIOProcessor imageFileIOProcessor) {
    return new SaveNfcPassportImageUseCase(nfcPassportFileStorage, imageFileIOProcessor);
  }
}
