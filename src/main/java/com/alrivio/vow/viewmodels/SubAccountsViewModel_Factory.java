/*
 * Creates SubAccountsViewModel instances for Dagger: get constructs the view model with settings
 * and a RestApi provider, then passes the new object to the base view model injector to set its
 * schedulers. Construction has to come first because the scheduler injection needs a finished
 * instance to write into.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubAccountsViewModel_Factory implements Factory<SubAccountsViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public SubAccountsViewModel_Factory(
      Provider<CommonSettings> settingsProvider,
      Provider<RestApi> restApiProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SubAccountsViewModel get() {
    // Only the settings are resolved here; the RestApi provider is passed as is, leaving the view
    // model to ask it for a RestApi when needed.
    SubAccountsViewModel instance = newInstance(settingsProvider.get(), restApiProvider);
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SubAccountsViewModel_Factory create(
      Provider<CommonSettings> settingsProvider,
      Provider<RestApi> restApiProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new SubAccountsViewModel_Factory(settingsProvider, restApiProvider, schedulersProvider);
  }

  public static SubAccountsViewModel newInstance(
      CommonSettings settings, Provider<RestApi> restApi) {
    return new SubAccountsViewModel(settings, restApi);
  }
}
