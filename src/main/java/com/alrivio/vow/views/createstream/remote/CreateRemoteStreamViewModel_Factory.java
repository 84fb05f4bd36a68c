/*
 * Builds CreateRemoteStreamViewModel instances from six providers, then fills the schedulers
 * member that is handled by BaseViewModel_MembersInjector. get resolves the context, settings,
 * analytics and logs dependencies straight away but passes the RestApi provider itself, so the
 * view model can fetch the API later or more than once. Construction happens in newInstance, and
 * the schedulers injection has to follow it before the instance is returned.
 */
package com.alrivio.vow.views.createstream.remote;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.LogsRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRemoteStreamViewModel_Factory implements Factory<CreateRemoteStreamViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public CreateRemoteStreamViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CreateRemoteStreamViewModel get() {
    // restApiProvider is handed over unresolved, while the other four dependencies are fetched
    // here, once per call, before the constructor runs.
    CreateRemoteStreamViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), restApiProvider, analyticsRepositoryProvider.get(), logsRepositoryProvider.get());
    // The constructor has already run by this point, so nothing it does can rely on the schedulers
    // being set yet.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static CreateRemoteStreamViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new CreateRemoteStreamViewModel_Factory(contextProvider, settingsProvider, restApiProvider, analyticsRepositoryProvider, logsRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds the view model without member injection; a caller that uses this directly must also
   * call BaseViewModel_MembersInjector.injectSchedulers itself.
   */
  public static CreateRemoteStreamViewModel newInstance(Context context, CommonSettings settings,
      Provider<RestApi> restApiProvider, AnalyticsRepository analyticsRepository,
      LogsRepository logsRepository) {
    return new CreateRemoteStreamViewModel(context, settings, restApiProvider, analyticsRepository, logsRepository);
  }
}
