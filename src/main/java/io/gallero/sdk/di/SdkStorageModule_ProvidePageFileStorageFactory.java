/*
 * Supplies a PageFileStorage by taking a page storage processor, a page storage and a file I/O
 * processor from their providers and passing them to the module's providePageFileStorage. The
 * constructor only stores the providers, so nothing is resolved until get; each get resolves all
 * three again and calls the module anew. The static providePageFileStorage serves callers already
 * holding the values and applies the same non-null check.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageProcessor;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;

import javax.inject.Provider;

public final class SdkStorageModule_ProvidePageFileStorageFactory
    implements Factory<PageFileStorage> {
  private final SdkStorageModule module;

  private final Provider<PageStorageProcessor> pageStorageProcessorProvider;

  private final Provider<PageStorage> pageStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public SdkStorageModule_ProvidePageFileStorageFactory(SdkStorageModule module,
      Provider<PageStorageProcessor> pageStorageProcessorProvider,
      Provider<PageStorage> pageStorageProvider, Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.pageStorageProcessorProvider = pageStorageProcessorProvider;
    this.pageStorageProvider = pageStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static SdkStorageModule_ProvidePageFileStorageFactory create(SdkStorageModule module,
      Provider<PageStorageProcessor> pageStorageProcessorProvider,
      Provider<PageStorage> pageStorageProvider, Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new SdkStorageModule_ProvidePageFileStorageFactory(module, pageStorageProcessorProvider,
        pageStorageProvider, fileIOProcessorProvider);
  }

  public static PageFileStorage providePageFileStorage(SdkStorageModule instance,
      PageStorageProcessor pageStorageProcessor, PageStorage pageStorage,
      FileIOProcessor fileIOProcessor) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.providePageFileStorage(pageStorageProcessor, pageStorage, fileIOProcessor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageFileStorage get() {
    // Arguments resolve left to right: the page storage processor, then the page storage, then the
    // file I/O processor; a failure in one skips the rest.
    return providePageFileStorage(module, pageStorageProcessorProvider.get(),
        pageStorageProvider.get(), fileIOProcessorProvider.get());
  }
}
