/*
 * Ties RxJava subscriptions to the ViewModel's lifetime and offers helpers that subscribe on the
 * injected io scheduler and deliver on the ui scheduler. Every disposable passed through
 * connectToSubscriptions is disposed in onCleared. The schedulers field is field-injected, so the
 * scheduler helpers, including their default arguments, need injection finished before they run.
 */
package com.alrivio.vow.views

import androidx.lifecycle.ViewModel
import com.alrivio.vow.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

open class BaseViewModel @Inject constructor() : ViewModel() {
    @Inject
    protected lateinit var schedulers: SchedulerProvider

    private val subscriptions = CompositeDisposable()

    /**
     * Returns the same disposable so the call can end a subscribe chain.
     */
    protected fun Disposable.connectToSubscriptions(): Disposable {
        subscriptions.add(this)
        return this
    }

    /**
     * The extension and this plain form compile to the same JVM signature, so the JvmName keeps
     * them apart.
     */
    @JvmName("connectDisposable")
    protected fun connectToSubscriptions(disposable: Disposable): Disposable = disposable.connectToSubscriptions()

    protected fun <T> Single<T>.applySchedulers(
            subscribeOn: Scheduler = schedulers.io(),
            observeOn: Scheduler = schedulers.ui()
    ): Single<T> {
        return this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
    }

    protected fun <T> Observable<T>.applySchedulers(
            subscribeOn: Scheduler = schedulers.io(),
            observeOn: Scheduler = schedulers.ui()
    ): Observable<T> {
        return this.subscribeOn(subscribeOn)
                .observeOn(observeOn)
    }

    /**
     * Renamed on the JVM for the same reason: otherwise it would clash with the matching extension
     * function.
     */
    @JvmName("applySingleSchedulers")
    protected fun <T> applySchedulers(single: Single<T>, subscribeOn: Scheduler = schedulers.io(), observeOn: Scheduler = schedulers.ui()) =
            single.applySchedulers(subscribeOn, observeOn)

    @JvmName("applyObservableSchedulers")
    protected fun <T> applySchedulers(observable: Observable<T>, subscribeOn: Scheduler = schedulers.io(), observeOn: Scheduler = schedulers.ui()) =
            observable.applySchedulers(subscribeOn, observeOn)

    override fun onCleared() {
        super.onCleared()
        // Dispose rather than clear, so any later add to this container is disposed at once
        // instead of being kept.
        subscriptions.dispose()
    }
}
