/*
 * Builds NetworksViewModel objects for Dagger. Each get() call resolves most dependencies and
 * hands them to the constructor through newInstance, then assigns the inherited scheduler field
 * through BaseViewModel_MembersInjector. RestApi is passed as its Provider rather than a resolved
 * value, so the view model decides when, and how often, to obtain one. Two SchedulerProvider
 * providers are held: one feeds the constructor, the other only the field step after construction.
 */
package com.alrivio.vow.views.voxbox.network;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworksViewModel_Factory implements Factory<NetworksViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidRepository> androidRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Handed over unresolved, so this factory never calls get() on it while building the view model.
   */
  private final Provider<RestApi> restApiProvider;

  private final Provider<CommonSettings> commonSettingsProvider;

  /**
   * Same type as schedulerProvider but held separately; whether both yield one object depends on
   * how the binding is scoped.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  public NetworksViewModel_Factory(Provider<Context> contextProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<RestApi> restApiProvider,
      Provider<CommonSettings> commonSettingsProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.androidRepositoryProvider = androidRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.restApiProvider = restApiProvider;
    this.commonSettingsProvider = commonSettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NetworksViewModel get() {
    // restApiProvider is deliberately passed without get(); the argument order must match the
    // NetworksViewModel constructor.
    NetworksViewModel instance = newInstance(contextProvider.get(), androidRepositoryProvider.get(), schedulerProvider.get(), restApiProvider, commonSettingsProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static NetworksViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<RestApi> restApiProvider,
      Provider<CommonSettings> commonSettingsProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new NetworksViewModel_Factory(contextProvider, androidRepositoryProvider, schedulerProvider, restApiProvider, commonSettingsProvider, schedulersProvider);
  }

  public static NetworksViewModel newInstance(Context context,
      AndroidRepository androidRepository, SchedulerProvider schedulerProvider,
      Provider<RestApi> restApiProvider, CommonSettings commonSettings) {
    return new NetworksViewModel(context, androidRepository, schedulerProvider, restApiProvider, commonSettings);
  }
}
