/*
 * Builds MainViewModel objects. Each get() resolves a Context and CommonSettings and passes the
 * RestApi Provider through unresolved. It then has BaseViewModel_MembersInjector set the
 * SchedulerProvider on the new object. The static newInstance takes the Provider rather than a
 * RestApi, so direct callers must supply one too.
 */
package com.alrivio.vow.viewmodels;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MainViewModel get() {
    // restApiProvider itself is passed, not restApiProvider.get(), so no RestApi is obtained in
    // this method. MainViewModel gets one each time it calls get() on the Provider it receives.
    MainViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), restApiProvider);
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new MainViewModel_Factory(contextProvider, settingsProvider, restApiProvider, schedulersProvider);
  }

  public static MainViewModel newInstance(Context context, CommonSettings settings,
      Provider<RestApi> restApiProvider) {
    return new MainViewModel(context, settings, restApiProvider);
  }
}
