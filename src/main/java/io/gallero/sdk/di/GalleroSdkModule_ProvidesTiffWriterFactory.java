/*
 * Supplies a TIFFWriter by taking a FileIOProcessor from its provider and passing it to the
 * module's providesTiffWriter, rejecting a null result; nothing is cached, so each get goes
 * through the module again.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.tiff.TIFFWriter;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesTiffWriterFactory implements Factory<TIFFWriter> {
  private final GalleroSdkModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public GalleroSdkModule_ProvidesTiffWriterFactory(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static GalleroSdkModule_ProvidesTiffWriterFactory create(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new GalleroSdkModule_ProvidesTiffWriterFactory(module, fileIOProcessorProvider);
  }

  public static TIFFWriter providesTiffWriter(GalleroSdkModule instance, FileIOProcessor fileIOProcessor) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTiffWriter(fileIOProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TIFFWriter get() {
    // Resolves the file I/O processor first; if that throws, the module method is not called.
    return providesTiffWriter(module, fileIOProcessorProvider.get());
  }
}
