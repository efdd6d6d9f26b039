/*
 * Implements SDKUIComponent by combining an RXModule, which supplies the two Rx schedulers, with
 * an SdkComponent, which supplies every other object this component exposes. Instances are made
 * only through Builder: the caller must set the SdkComponent, may set an RXModule, and then calls
 * build(). The component keeps no cache of its own. The scheduler accessors ask the RXModule
 * factories on each call, and every other accessor forwards to the matching SdkComponent method
 * and rejects a null result. Whether repeated calls return the same object therefore depends on
 * the module and the SdkComponent.
 */
package io.gallero.sdk.ui.di.components;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.di.SdkComponent;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.generictext.GenericTextRecognizer;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.licenseplate.LicensePlateScanner;
import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner;
import io.gallero.sdk.persistance.IdCardFileStorage;
import io.gallero.sdk.persistance.NfcPassportFileStorage;
import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.DraftPagesRepository;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageProcessor;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.persistence.cleanup.Cleaner;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.process.ImageProcessor;
import io.gallero.sdk.ui.di.modules.RXModule;
import io.gallero.sdk.ui.di.modules.RXModule_ProvideBackgroundTaskScheduler$rtu_ui_base_releaseFactory;
import io.gallero.sdk.ui.di.modules.RXModule_ProvideUiScheduler$rtu_ui_base_releaseFactory;

public final class DaggerSDKUIComponent implements SDKUIComponent {
  /**
   * Passed to the static scheduler factory methods; set once by the constructor and never null,
   * because build() fills in a default.
   */
  private final RXModule rXModule;

  /**
   * Upstream component that every non-scheduler accessor delegates to; build() refuses to proceed
   * without it, so it is never null here.
   */
  private final SdkComponent sdkComponent;

  /**
   * Private so that construction always goes through Builder, which applies the null checks and
   * the RXModule default.
   */
  private DaggerSDKUIComponent(RXModule rXModuleParam, SdkComponent sdkComponentParam) {
    this.rXModule = rXModuleParam;
    this.sdkComponent = sdkComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Scheduler provideBackgroundTaskScheduler() {
    // Hands the module to the static factory method, which asks it for the background Scheduler on
    // every call; nothing is stored here.
    return RXModule_ProvideBackgroundTaskScheduler$rtu_ui_base_releaseFactory.provideBackgroundTaskScheduler$rtu_ui_base_release(rXModule);
  }

  @Override
  public Scheduler provideUiScheduler() {
    // Same path as the background scheduler above, but for the UI scheduler.
    return RXModule_ProvideUiScheduler$rtu_ui_base_releaseFactory.provideUiScheduler$rtu_ui_base_release(rXModule);
  }

  @Override
  public PageStorage pageStorage() {
    // Pattern for this and each accessor below: call the SdkComponent and, if it returns null,
    // throw NullPointerException with this message, so callers of a non-@Nullable method never
    // receive null.
    return Preconditions.checkNotNull(sdkComponent.providePageStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PageStorageSettings pageStorageSettings() {
    return Preconditions.checkNotNull(sdkComponent.providePageStorageSettings(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PageFileStorage pageFileStorage() {
    return Preconditions.checkNotNull(sdkComponent.providePageFileStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BarcodeFileStorage barcodeFileStorage() {
    return Preconditions.checkNotNull(sdkComponent.provideBarcodeFileStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PageStorageProcessor pageStorageProcessor() {
    return Preconditions.checkNotNull(sdkComponent.providePageStorageProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileIOProcessor fileIOProcessor() {
    return Preconditions.checkNotNull(sdkComponent.provideFileIOProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageFileIOProcessor imageFileIOProcessor() {
    return Preconditions.checkNotNull(sdkComponent.provideImageFileIOProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageProcessor imageProcessor() {
    return Preconditions.checkNotNull(sdkComponent.imageProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContourDetector contourDetector() {
    return Preconditions.checkNotNull(sdkComponent.contourDetector(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MRZScanner mrzScanner() {
    return Preconditions.checkNotNull(sdkComponent.mrzScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HealthInsuranceCardScanner ehicScanner() {
    // Exposed here as ehicScanner while the SdkComponent method is hicScanner; both carry the same
    // HealthInsuranceCardScanner type.
    return Preconditions.checkNotNull(sdkComponent.hicScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GenericTextRecognizer genericTextRecognizer() {
    return Preconditions.checkNotNull(sdkComponent.genericTextRecognizer(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LicensePlateScanner licensePlateScanner() {
    return Preconditions.checkNotNull(sdkComponent.licensePlateScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DraftPagesRepository draftPagesRepository() {
    return Preconditions.checkNotNull(sdkComponent.draftPagesRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PageProcessor pageProcessor() {
    return Preconditions.checkNotNull(sdkComponent.pageProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Cleaner provideCleaner() {
    // The interface method provideCleaner maps onto sdkComponent.cleaner().
    return Preconditions.checkNotNull(sdkComponent.cleaner(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MultipleObjectsDetector multipleObjectsDetector() {
    return Preconditions.checkNotNull(sdkComponent.multipleObjectsDetector(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IdCardScanner idCardScanner() {
    return Preconditions.checkNotNull(sdkComponent.idCardScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IdCardFileStorage idCardFileStorage() {
    return Preconditions.checkNotNull(sdkComponent.idCardFileStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PassportNfcScanner passportNfcScanner() {
    return Preconditions.checkNotNull(sdkComponent.passportNfcScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NfcPassportFileStorage nfcPassportFileStorage() {
    return Preconditions.checkNotNull(sdkComponent.nfcPassportFileStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BlobManager blobManager() {
    return Preconditions.checkNotNull(sdkComponent.blobManger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context provideContext() {
    // Context and Application also come from the SdkComponent, so this component holds no Android
    // object of its own.
    return Preconditions.checkNotNull(sdkComponent.provideContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application provideApplication() {
    return Preconditions.checkNotNull(sdkComponent.provideApplication(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fluent builder: each setter returns this, so calls chain, e.g.
   * builder().sdkComponent(c).build().
   */
  public static final class Builder {
    private RXModule rXModule;

    private SdkComponent sdkComponent;

    private Builder() {
    }

    public Builder rXModule(RXModule rXModule) {
      // Rejects null at once with a NullPointerException. A null field in build() can therefore
      // only mean this setter was never called.
      this.rXModule = Preconditions.checkNotNull(rXModule);
      return this;
    }

    public Builder sdkComponent(SdkComponent sdkComponent) {
      // Same immediate null rejection as rXModule(), so build() can check presence alone.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    public SDKUIComponent build() {
      // RXModule is optional; if it was never set, a default built with the no-argument
      // constructor is used.
      if (rXModule == null) {
        this.rXModule = new RXModule();
      }
      // SdkComponent is required. If it was never set, checkBuilderRequirement throws
      // IllegalStateException naming SdkComponent, and no component is created.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // The builder passes its fields by reference, so calling build() twice gives two components
      // that share the same module and SdkComponent.
      return new DaggerSDKUIComponent(rXModule, sdkComponent);
    }
  }
}
