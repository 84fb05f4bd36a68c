/*
 * Failure listener that resumes the waiting coroutine with a fixed connection error exception; the
 * original exception is not passed on.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class CreateFirebaseUserFailure(private val cont: Continuation<Unit>) : OnFailureListener {
    override fun onFailure(it: Exception) {
        cont.resumeWithException(Exception("Unable to start stream. Please check internet connection"))
    }
}
