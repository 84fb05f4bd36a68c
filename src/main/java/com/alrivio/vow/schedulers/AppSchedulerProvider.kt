/*
 * The SchedulerProvider in use: blocking work runs on RxJava's io pool and results are observed on
 * the Android main thread.
 */
package com.alrivio.vow.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppSchedulerProvider @Inject constructor() : SchedulerProvider {
    /**
     * A pool that grows as needed, suited to blocking network and disk calls.
     */
    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
