/*
 * Dagger module that builds LogsApi from the injected LogsHttpClient once and shares that instance
 * within its component.
 */
package com.alrivio.logs.di

import com.alrivio.logs.rest.LogsApi
import com.alrivio.logs.rest.LogsHttpClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogsModule {
    @Provides
    @Singleton
    fun providesNetworkClient(client: LogsHttpClient): LogsApi = client.create()
}
