/*
 * Wraps RxJava's io and Android main-thread schedulers in an injectable class, so callers get them
 * through injection rather than static calls.
 */
package com.alrivio.vow.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Provides the RX schedulers
 */
class SchedulersProvider @Inject constructor() {
    fun ioScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun mainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

}
