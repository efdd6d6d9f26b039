/*
 * Creates SaveIdCardImagesUseCase objects. get() pulls an IdCardFileStorage and an
 * ImageFileIOProcessor from its two Providers and passes them to the use case constructor, so
 * every call builds a new use case and the factory keeps none. create() wraps the providers, and
 * newInstance() lets a caller supply the dependencies directly without Providers.
 */
package io.gallero.sdk.ui.view.idcard.interactor;

import dagger.internal.Factory;

import io.gallero.sdk.persistance.IdCardFileStorage;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;

import javax.inject.Provider;

public final class SaveIdCardImagesUseCase_Factory implements Factory<SaveIdCardImagesUseCase> {
  private final Provider<IdCardFileStorage> idCardFileStorageProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  public SaveIdCardImagesUseCase_Factory(
      Provider<IdCardFileStorage> idCardFileStorageProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.idCardFileStorageProvider = idCardFileStorageProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  @Override
  public SaveIdCardImagesUseCase get() {
    // Providers are queried in constructor-argument order, storage first; if one throws, no use
    // case is built.
    return newInstance(idCardFileStorageProvider.get(), imageFileIOProcessorProvider.get());
  }

  public static SaveIdCardImagesUseCase_Factory create(
      Provider<IdCardFileStorage> idCardFileStorageProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new SaveIdCardImagesUseCase_Factory(idCardFileStorageProvider, imageFileIOProcessorProvider);
  }

  public static SaveIdCardImagesUseCase newInstance(IdCardFileStorage idCardFileStorage,
      ImageFileIOProcessor imageFileIOProcessor) {
    return new SaveIdCardImagesUseCase(idCardFileStorage, imageFileIOProcessor);
  }
}
