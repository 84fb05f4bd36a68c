/*
 * Success callback that resumes the waiting coroutine with Unit, ignoring the result value.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CreateFirebaseUserSuccess(private val cont: Continuation<Unit>) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        cont.resume(Unit)
    }
}
