/*
 * Lists the accessors through which the SDK's core objects are obtained, one per object, with no
 * defaults. An implementation must supply every one. SDKUIComponent offers the same objects with
 * matching types, plus two schedulers.
 */
package io.gallero.sdk.di

import android.app.Application
import android.content.Context
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.docprocessing.PageProcessor
import io.gallero.sdk.generictext.GenericTextRecognizer
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.idcardscanner.IdCardScanner
import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner
import io.gallero.sdk.persistance.IdCardFileStorage
import io.gallero.sdk.persistance.NfcPassportFileStorage
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.DraftPagesRepository
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.process.ImageProcessor

/**
 * The SDK's core dependencies, which the UI layer's component forwards. The app that hosts the SDK
 * hands an implementation in through DaggerSDKUIComponent.builder().
 */
interface SdkComponent {
    fun providePageStorage(): PageStorage
    fun providePageStorageSettings(): PageStorageSettings
    /**
     * PageFileStorage's constructor takes a PageStorageProcessor and a PageStorage, so an
     * implementation has to build those two before it can answer this accessor.
     */
    fun providePageFileStorage(): PageFileStorage
    fun provideBarcodeFileStorage(): BarcodeFileStorage
    fun providePageStorageProcessor(): PageStorageProcessor
    /**
     * PageFileStorage, ImageFileIOProcessor and TIFFWriter each take a FileIOProcessor in their
     * constructors, so the one an implementation passes them decides how their files are read and
     * written.
     */
    fun provideFileIOProcessor(): FileIOProcessor
    fun provideImageFileIOProcessor(): ImageFileIOProcessor
    fun imageProcessor(): ImageProcessor
    fun contourDetector(): ContourDetector
    fun mrzScanner(): MRZScanner
    fun hicScanner(): HealthInsuranceCardScanner
    fun genericTextRecognizer(): GenericTextRecognizer
    fun licensePlateScanner(): LicensePlateScanner
    fun draftPagesRepository(): DraftPagesRepository
    /**
     * PageProcessor is built from a PageFileStorage, a ContourDetector and an ImageProcessor, so
     * it comes after all three.
     */
    fun pageProcessor(): PageProcessor
    fun cleaner(): Cleaner
    fun multipleObjectsDetector(): MultipleObjectsDetector
    fun idCardScanner(): IdCardScanner
    fun idCardFileStorage(): IdCardFileStorage
    fun passportNfcScanner(): PassportNfcScanner
    fun nfcPassportFileStorage(): NfcPassportFileStorage
    fun blobManger(): BlobManager
    fun provideContext(): Context
    fun provideApplication(): Application
}
