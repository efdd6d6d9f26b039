/*
 * Supplies a PageStorageProcessor by collecting six dependencies (contour detector, page storage,
 * draft page storage, settings, image processor and image file I/O processor) from their providers
 * and passing them to the module's providesPageStorageProcessor. Construction only stores the
 * providers; no dependency is resolved until get is called. Each get resolves all six again and
 * calls the module method again, since no result is kept. The static providesPageStorageProcessor
 * accepts already-resolved values and shares the same null check, so both routes fail the same way
 * on a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.DraftPageStorage;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageProcessor;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.process.ImageProcessor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesPageStorageProcessorFactory
    implements Factory<PageStorageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<ContourDetector> contourDetectorProvider;
  
  private final Provider<PageStorage> pageStorageProvider;

  private final Provider<DraftPageStorage> draftPageStorageProvider;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;
  
  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  /**
   * Stores the module and six providers in the order given; nothing is resolved or checked here,
   * so a null provider only shows up as a NullPointerException when get calls it.
   */
  public GalleroSdkModule_ProvidesPageStorageProcessorFactory(
      GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<PageStorage> pageStorageProvider,
      Provider<DraftPageStorage> draftPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.module = module;
    this.contourDetectorProvider = contourDetectorProvider;
    this.pageStorageProvider = pageStorageProvider;
    this.draftPageStorageProvider = draftPageStorageProvider;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  public static GalleroSdkModule_ProvidesPageStorageProcessorFactory create(
      GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<PageStorage> pageStorageProvider,
      Provider<DraftPageStorage> draftPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new GalleroSdkModule_ProvidesPageStorageProcessorFactory(
        module,
        contourDetectorProvider,
        pageStorageProvider,
        draftPageStorageProvider,
        pageStorageSettingsProvider,
        imageProcessorProvider,
        imageFileIOProcessorProvider);
  }

  /**
   * Usable without a factory instance; it forwards the six values unchanged and only adds the null
   * check on the result.
   */
  public static PageStorageProcessor providesPageStorageProcessor(
      GalleroSdkModule instance,
      ContourDetector contourDetector,
      PageStorage pageStorage,
      DraftPageStorage draftPageStorage,
      PageStorageSettings pageStorageSettings,
      ImageProcessor imageProcessor,
      ImageFileIOProcessor imageFileIOProcessor) {
    // A null return from the module turns into a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.providesPageStorageProcessor(
                contourDetector,
                pageStorage,
                draftPageStorage,
                pageStorageSettings,
                imageProcessor,
                imageFileIOProcessor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageStorageProcessor get() {
    // Providers are called left to right as listed; an exception from any one stops the rest and
    // the module method from running.
    return providesPageStorageProcessor(
        module,
        contourDetectorProvider.get(),
        pageStorageProvider.get(),
        draftPageStorageProvider.get(),
        pageStorageSettingsProvider.get(),
        imageProcessorProvider.get(),
        imageFileIOProcessorProvider.get());
  }
}
