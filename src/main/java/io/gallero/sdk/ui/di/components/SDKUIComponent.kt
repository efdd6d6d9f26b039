/*
 * Lists what the UI layer can obtain: the background and UI schedulers first, then the same core
 * objects as SdkComponent, in the same order and with matching types. Where SdkComponent's names
 * carry a provide prefix, these mostly drop it.
 */
package io.gallero.sdk.ui.di.components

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
import io.reactivex.Scheduler

/**
 * The UI layer's dependencies: its two schedulers and the SDK's core dependencies.
 */
interface SDKUIComponent {
    /**
     * Both schedulers share the Scheduler type, so they are told apart only by accessor name.
     * RXModule has matching methods returning the I/O pool and the main-thread scheduler.
     */
    fun provideBackgroundTaskScheduler(): Scheduler
    fun provideUiScheduler(): Scheduler
    fun pageStorage(): PageStorage
    fun pageStorageSettings(): PageStorageSettings
    fun pageFileStorage(): PageFileStorage
    fun barcodeFileStorage(): BarcodeFileStorage
    fun pageStorageProcessor(): PageStorageProcessor
    fun fileIOProcessor(): FileIOProcessor
    fun imageFileIOProcessor(): ImageFileIOProcessor
    fun imageProcessor(): ImageProcessor
    fun contourDetector(): ContourDetector
    fun mrzScanner(): MRZScanner
    /**
     * Four names differ beyond the prefix: ehicScanner, provideCleaner and blobManager here match
     * hicScanner, cleaner and blobManger in SdkComponent, and fileIOProcessor matches
     * provideFileIOProcessor.
     */
    fun ehicScanner(): HealthInsuranceCardScanner
    fun genericTextRecognizer(): GenericTextRecognizer
    fun licensePlateScanner(): LicensePlateScanner
    fun draftPagesRepository(): DraftPagesRepository
    fun pageProcessor(): PageProcessor
    fun provideCleaner(): Cleaner
    fun multipleObjectsDetector(): MultipleObjectsDetector
    fun idCardScanner(): IdCardScanner
    fun idCardFileStorage(): IdCardFileStorage
    fun passportNfcScanner(): PassportNfcScanner
    fun nfcPassportFileStorage(): NfcPassportFileStorage
    fun blobManager(): BlobManager
    fun provideContext(): Context
    fun provideApplication(): Application
}
