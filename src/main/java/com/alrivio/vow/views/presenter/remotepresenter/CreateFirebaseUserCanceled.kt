/*
 * Cancellation listener that resumes the waiting coroutine with a connection error exception, so
 * the suspended caller fails instead of waiting forever.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class CreateFirebaseUserCanceled(private val cont: Continuation<Unit>) : OnCanceledListener {
    override fun onCanceled() {
        cont.resumeWithException(Exception("Unable to start stream. Please check internet connection"))
    }
}
