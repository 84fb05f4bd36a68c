/*
 * Builds AccountDetailsViewModel from CommonSettings and RestApi, then injects its
 * SchedulerProvider. get() resolves the settings provider immediately but passes the RestApi
 * provider itself, so the factory never obtains a RestApi. Schedulers are injected only after the
 * constructor has returned. create and the constructor just store the three providers.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public AccountDetailsViewModel_Factory(Provider<CommonSettings> settingsProvider,
      Provider<RestApi> restApiProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AccountDetailsViewModel get() {
    // The view model receives Provider<RestApi>, not a RestApi, which matches the signature of
    // newInstance. Changing one of the two requires changing the other.
    AccountDetailsViewModel instance = newInstance(settingsProvider.get(), restApiProvider);
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static AccountDetailsViewModel_Factory create(Provider<CommonSettings> settingsProvider,
      Provider<RestApi> restApiProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new AccountDetailsViewModel_Factory(settingsProvider, restApiProvider, schedulersProvider);
  }

  public static AccountDetailsViewModel newInstance(CommonSettings settings,
      Provider<RestApi> restApi) {
    return new AccountDetailsViewModel(settings, restApi);
  }
}
