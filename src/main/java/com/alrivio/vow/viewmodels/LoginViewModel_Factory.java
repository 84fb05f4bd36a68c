/*
 * Builds LoginViewModel objects for the dependency graph. Each get() takes a Context,
 * CommonSettings, AnalyticsRepository and LogsRepository from their Providers and constructs the
 * view model through newInstance. It then has BaseViewModel_MembersInjector set the
 * SchedulerProvider on the new object. create and newInstance are static shortcuts for building
 * the factory or a bare view model.
 */
package com.alrivio.vow.viewmodels;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.LogsRepository;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginViewModel get() {
    // Constructor arguments are resolved in declaration order at call time. A Provider that throws
    // here stops the build before any scheduler injection happens.
    LoginViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), analyticsRepositoryProvider.get(), logsRepositoryProvider.get());
    // Schedulers are assigned only after the constructor returns. LoginViewModel code that runs
    // during construction must not depend on them.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new LoginViewModel_Factory(contextProvider, settingsProvider, analyticsRepositoryProvider, logsRepositoryProvider, schedulersProvider);
  }

  public static LoginViewModel newInstance(Context context, CommonSettings settings,
      AnalyticsRepository analyticsRepository, LogsRepository logsRepository) {
    return new LoginViewModel(context, settings, analyticsRepository, logsRepository);
  }
}
