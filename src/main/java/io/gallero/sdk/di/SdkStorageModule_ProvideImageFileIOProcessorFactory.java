/*
 * Supplies an ImageFileIOProcessor by resolving a FileIOProcessor from its provider and passing it
 * to the module's provideImageFileIOProcessor, refusing a null result. The static method lets
 * callers pass an already-resolved FileIOProcessor, while get asks the provider again on every
 * call.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;

import javax.inject.Provider;

public final class SdkStorageModule_ProvideImageFileIOProcessorFactory
    implements Factory<ImageFileIOProcessor> {
  private final SdkStorageModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public SdkStorageModule_ProvideImageFileIOProcessorFactory(SdkStorageModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static SdkStorageModule_ProvideImageFileIOProcessorFactory create(SdkStorageModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new SdkStorageModule_ProvideImageFileIOProcessorFactory(module, fileIOProcessorProvider);
  }

  public static ImageFileIOProcessor provideImageFileIOProcessor(SdkStorageModule instance,
      FileIOProcessor fileIOProcessor) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideImageFileIOProcessor(fileIOProcessor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageFileIOProcessor get() {
    // The provider is queried before the module method runs, so a failure there skips the module
    // entirely.
    return provideImageFileIOProcessor(module, fileIOProcessorProvider.get());
  }
}
