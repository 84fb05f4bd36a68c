/*
 * Dagger module that gives every injection point the FirebaseAnalytics instance for the
 * application context.
 */
package com.alrivio.vow.application.di.modules

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class AppLoggerModule {

    @Provides
    fun providesAnalyticsLogger(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
