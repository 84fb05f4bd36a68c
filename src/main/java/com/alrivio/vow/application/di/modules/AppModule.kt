/*
 * Hilt supplies AppSchedulerProvider wherever a SchedulerProvider is injected, so no provider
 * method body is needed.
 */
package com.alrivio.vow.application.di.modules

import com.alrivio.vow.schedulers.AppSchedulerProvider
import com.alrivio.vow.schedulers.SchedulerProvider
import dagger.Binds
import dagger.Module

@Module
abstract class AppModule {

    @Binds
    abstract fun bindSchedulerProvider(schedulerProvider: AppSchedulerProvider): SchedulerProvider
}
