/*
 * Supplies a PageProcessor by taking a page file storage, a contour detector and an image
 * processor from their providers and handing them to the module's providesPageProcessor method.
 * The static providesPageProcessor lets callers skip the providers, while get is the route through
 * the Factory interface; both apply the same non-null check. Nothing is cached, so each get
 * resolves the three providers and calls the module again.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.process.ImageProcessor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesPageProcessorFactory implements Factory<PageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  public GalleroSdkModule_ProvidesPageProcessorFactory(
      GalleroSdkModule module,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<ImageProcessor> imageProcessorProvider) {
    this.module = module;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
  }

  public static GalleroSdkModule_ProvidesPageProcessorFactory create(
      GalleroSdkModule module,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<ImageProcessor> imageProcessorProvider) {
    return new GalleroSdkModule_ProvidesPageProcessorFactory(
        module,
        pageFileStorageProvider,
        contourDetectorProvider,
        imageProcessorProvider);
  }

  public static PageProcessor providesPageProcessor(
      GalleroSdkModule instance,
      PageFileStorage pageFileStorage,
      ContourDetector contourDetector,
      ImageProcessor imageProcessor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesPageProcessor(pageFileStorage, contourDetector, imageProcessor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageProcessor get() {
    // Arguments run left to right, so page file storage is resolved first and the image processor
    // last; this order must match the module method's parameters.
    return providesPageProcessor(
        module,
        pageFileStorageProvider.get(),
        contourDetectorProvider.get(),
        imageProcessorProvider.get());
  }
}
