/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.alrivio.vow.views.presenter.remotepresenter

object SetLocalErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
