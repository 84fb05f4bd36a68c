package com.alrivio.vow.schedulers

import io.reactivex.Scheduler

/**
 * The RX schedulers view models subscribe and observe on.
 */
interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}
