/*
 * Supplies the two schedulers, Schedulers.io for background work and AndroidSchedulers.mainThread
 * for results; both methods are internal to the module's Kotlin module.
 */
package io.gallero.sdk.ui.di.modules

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The UI layer's schedulers: background work on RxJava's I/O pool, results on the main thread.
 */
class RXModule {

    internal fun provideBackgroundTaskScheduler(): Scheduler = Schedulers.io()

    internal fun provideUiScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
