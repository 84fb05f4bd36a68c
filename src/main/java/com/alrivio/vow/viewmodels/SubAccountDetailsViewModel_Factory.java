/*
 * Creates SubAccountDetailsViewModel instances for Dagger in two steps: get builds the view model
 * through its constructor, then sets its scheduler provider through the shared base view model
 * injector. The order matters because the scheduler injection writes into an object that already
 * exists, so it can only follow construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubAccountDetailsViewModel_Factory
    implements Factory<SubAccountDetailsViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public SubAccountDetailsViewModel_Factory(
      Provider<CommonSettings> settingsProvider,
      Provider<RestApi> restApiProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SubAccountDetailsViewModel get() {
    // Settings are resolved now, but the RestApi provider itself is handed over, so the view model
    // obtains a RestApi only when it calls get on that provider.
    SubAccountDetailsViewModel instance =
        newInstance(settingsProvider.get(), restApiProvider);
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SubAccountDetailsViewModel_Factory create(
      Provider<CommonSettings> settingsProvider,
      Provider<RestApi> restApiProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new SubAccountDetailsViewModel_Factory(
        settingsProvider, restApiProvider, schedulersProvider);
  }

  public static SubAccountDetailsViewModel newInstance(
      CommonSettings settings, Provider<RestApi> restApi) {
    return new SubAccountDetailsViewModel(settings, restApi);
  }
}
