/*
 * Builds ProfileViewModel objects from seven stored Providers. Each get() resolves the Context,
 * CommonSettings, AnalyticsRepository, FirebaseRepository and LogsRepository, but passes the
 * RestApi Provider unresolved. It constructs the view model through newInstance, then has
 * BaseViewModel_MembersInjector set the SchedulerProvider on it. create and the static newInstance
 * mirror these inputs, so adding a dependency means changing the constructor, create, newInstance
 * and get() together.
 */
package com.alrivio.vow.viewmodels;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.FirebaseRepository;
import com.alrivio.vow.repositories.LogsRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public ProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments are resolved left to right, and the RestApi Provider goes through as is.
    // ProfileViewModel therefore decides when, and how often, it asks for a RestApi. The other
    // five values are fixed at this call.
    ProfileViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), restApiProvider, analyticsRepositoryProvider.get(), firebaseRepositoryProvider.get(), logsRepositoryProvider.get());
    // The scheduler field is filled only after construction, so ProfileViewModel's constructor
    // cannot rely on it.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new ProfileViewModel_Factory(contextProvider, settingsProvider, restApiProvider, analyticsRepositoryProvider, firebaseRepositoryProvider, logsRepositoryProvider, schedulersProvider);
  }

  /**
   * The parameter order here must match the argument order in get(). Every parameter except the
   * RestApi Provider is an already resolved instance.
   */
  public static ProfileViewModel newInstance(Context context, CommonSettings settings,
      Provider<RestApi> restApiProvider, AnalyticsRepository analyticsRepository,
      FirebaseRepository firebaseRepository, LogsRepository logsRepository) {
    return new ProfileViewModel(context, settings, restApiProvider, analyticsRepository, firebaseRepository, logsRepository);
  }
}
