/*
 * Installs a global RxJava error handler that classifies errors which reached no subscriber and
 * logs them instead of rethrowing.
 */
package com.alrivio.vow.utils

import android.util.Log
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

object RxUtils {
    fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            var e: Throwable? = throwable
            // Such errors arrive wrapped, so the cause is what the checks below classify.
            if (e is UndeliverableException) {
                e = e.cause
            }
            if (e is IOException || e is SocketException) {
                Log.e("ErrorHandler", e?.message ?: "no error message")
                return@setErrorHandler
            }
            if (e is InterruptedException) {
                Log.e("ErrorHandler", e.message ?: "no error message")
                return@setErrorHandler
            }
            // Any other cause is logged with its stack trace; no branch rethrows.
            Log.e("Exception!!", "Undeliverable exception received, not sure what to do", e)
        }
    }
}
