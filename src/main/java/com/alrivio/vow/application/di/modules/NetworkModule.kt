/*
 * Hands Hilt the two REST API interfaces; neither method is scoped, so each injection builds a
 * fresh client.
 */
package com.alrivio.vow.application.di.modules

import android.content.Context
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.RestClient
import com.alrivio.vow.rest.WaveRestApi
import com.alrivio.vow.rest.WaveRestClient
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class NetworkModule {

    @Provides
    fun providesNetworkClient(@ApplicationContext context: Context): RestApi {
        // The base URL is read from settings at each provide, so a changed URL only affects
        // clients built afterwards.
        val settings = CommonSettings(context)
        return RestClient(settings.webUrl).create()
    }

    @Provides
    fun providesWaveRestClient(): WaveRestApi {
        return WaveRestClient().create()
    }

}
