/*
 * Supplies a FileIOProcessor straight from the module's provideFileIOProcessor, which takes no
 * dependencies, so get only forwards the stored module and checks that the result is non-null.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;

public final class SdkStorageModule_ProvideFileIOProcessorFactory
    implements Factory<FileIOProcessor> {
  private final SdkStorageModule module;

  public SdkStorageModule_ProvideFileIOProcessorFactory(SdkStorageModule module) {
    this.module = module;
  }

  public static SdkStorageModule_ProvideFileIOProcessorFactory create(SdkStorageModule module) {
    return new SdkStorageModule_ProvideFileIOProcessorFactory(module);
  }

  public static FileIOProcessor provideFileIOProcessor(SdkStorageModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFileIOProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileIOProcessor get() {
    return provideFileIOProcessor(module);
  }
}
