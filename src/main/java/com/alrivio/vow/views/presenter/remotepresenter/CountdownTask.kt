/*
 * Timer task that advances a shared counter on each run and reports the remaining seconds to a
 * callback. When the counter reaches the target, it sends 0 and cancels the timer.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CountdownTask(
    private val count: Ref.LongRef,
    private val timeInSeconds: Long,
    private val callback: (Int) -> Unit,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        ++count.element
        if (count.element == timeInSeconds) {
            callback(0)
            timer.cancel()
        } else {
            (timeInSeconds - count.element).let {
                // For example, with timeInSeconds 10 and count 3 after the increment, this reports
                // 7; a negative remainder is reported as 0.
                callback(if (it > 0) it.toInt() else 0)
            }
        }
    }
}
