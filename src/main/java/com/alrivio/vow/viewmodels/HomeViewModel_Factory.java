/*
 * Builds HomeViewModel in two steps. newInstance constructs it with the CommonSettings from
 * settingsProvider, then BaseViewModel_MembersInjector sets the SchedulerProvider on it. Each
 * get() repeats both steps and returns a new object.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public HomeViewModel_Factory(Provider<CommonSettings> settingsProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.settingsProvider = settingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance(settingsProvider.get());
    // This runs after the constructor, so HomeViewModel's constructor sees no schedulers yet.
    // Using newInstance alone skips this step.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<CommonSettings> settingsProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new HomeViewModel_Factory(settingsProvider, schedulersProvider);
  }

  public static HomeViewModel newInstance(CommonSettings settings) {
    return new HomeViewModel(settings);
  }
}
