/*
 * Sets up process-wide services at startup: an Rx error handler, Firebase, and a Timber tree that
 * copies log calls into Crashlytics. After the tree is planted, each Timber call passes through
 * CrashlyticsReportingTree. That tree writes info, warning and error messages to the Crashlytics
 * log, and records any throwable attached to an error.
 */
package com.alrivio.vow.application

import android.app.Application
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrivio.vow.utils.RxUtils
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class VOWApplication : Hilt_VOWApplication() {

    lateinit var crashlytics: FirebaseCrashlytics

    override fun onCreate() {
        super.onCreate()

        RxUtils.initRxErrorHandler()

        FirebaseApp.initializeApp(this);

        // Fetched only after initializeApp, because the Crashlytics instance comes from the
        // default Firebase app.
        crashlytics = FirebaseCrashlytics.getInstance()

        Timber.plant(CrashlyticsReportingTree(crashlytics));
    }

    private class CrashlyticsReportingTree constructor(private val crashlytics: FirebaseCrashlytics) : Timber.DebugTree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

            // Debug and verbose messages reach no Crashlytics call; only ERROR also records the
            // throwable.
            when (priority) {
                Log.ERROR -> {
                    crashlytics.log("E/$tag: $message")
                    t?.let { logExceptionWithCrashlytics(it) }
                }
                Log.WARN -> crashlytics.log("W/$tag: $message")
                Log.INFO -> crashlytics.log("I/$tag: $message")
                else -> {
                }
            }
        }

        private fun logExceptionWithCrashlytics(t: Throwable) {
            Log.d("Log", "logExceptionWithCrashlytics: ${t.localizedMessage}" )
            crashlytics.recordException(t)
        }
    }


}
