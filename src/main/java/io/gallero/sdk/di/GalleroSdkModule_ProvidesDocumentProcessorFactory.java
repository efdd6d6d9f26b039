/*
 * Supplies a DocumentProcessor by taking four dependencies from their providers and passing them,
 * with the module instance, to the module's providesDocumentProcessor method. Callers can build an
 * instance through create and call get, or call the static providesDocumentProcessor with values
 * already in hand; both routes end in the same null check. No result is kept between calls, so
 * every get resolves all four providers again and calls the module method anew.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.DocumentProcessor;
import io.gallero.sdk.docprocessing.ProcessorMonitor;
import io.gallero.sdk.docprocessing.compose.ComposerFactory;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.DocumentStoreStrategy;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesDocumentProcessorFactory implements Factory<DocumentProcessor> {
  /**
   * Module whose providesDocumentProcessor builds the result; it is stored as given, with no null
   * check here.
   */
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<ComposerFactory> composerFactoryProvider;

  private final Provider<ProcessorMonitor<Document>> documentProcessorMonitorProvider;

  public GalleroSdkModule_ProvidesDocumentProcessorFactory(
      GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<ComposerFactory> composerFactoryProvider,
      Provider<ProcessorMonitor<Document>> documentProcessorMonitorProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.composerFactoryProvider = composerFactoryProvider;
    this.documentProcessorMonitorProvider = documentProcessorMonitorProvider;
  }

  /**
   * Does nothing beyond the constructor and returns a fresh factory on each call.
   */
  public static GalleroSdkModule_ProvidesDocumentProcessorFactory create(
      GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<ComposerFactory> composerFactoryProvider,
      Provider<ProcessorMonitor<Document>> documentProcessorMonitorProvider) {
    return new GalleroSdkModule_ProvidesDocumentProcessorFactory(
        module,
        sapManagerProvider,
        documentStoreStrategyProvider,
        composerFactoryProvider,
        documentProcessorMonitorProvider);
  }

  public static DocumentProcessor providesDocumentProcessor(
      GalleroSdkModule instance,
      SapManager sapManager,
      DocumentStoreStrategy documentStoreStrategy,
      ComposerFactory composerFactory,
      ProcessorMonitor<Document> documentProcessorMonitor) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // DocumentProcessor handed out here is never null.
    return Preconditions.checkNotNull(
        instance.providesDocumentProcessor(
            sapManager, documentStoreStrategy, composerFactory, documentProcessorMonitor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DocumentProcessor get() {
    // Java evaluates arguments left to right, so the providers are queried in this order; if one
    // throws, the later ones and the module method are not reached.
    return providesDocumentProcessor(
        module,
        sapManagerProvider.get(),
        documentStoreStrategyProvider.get(),
        composerFactoryProvider.get(),
        documentProcessorMonitorProvider.get());
  }
}
