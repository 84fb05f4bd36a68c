/*
 * Builds SplashScreenViewModel for Dagger in two steps. CommonSettings is passed to the
 * constructor, and then the schedulers field from BaseViewModel is set through the base members
 * injector, which accepts the subclass instance.
 */
package com.alrivio.vow.views;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public SplashScreenViewModel_Factory(Provider<CommonSettings> settingsProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.settingsProvider = settingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Each call to get() asks both providers again, so whether objects are shared across view
    // models depends on how those providers are scoped.
    SplashScreenViewModel instance = newInstance(settingsProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SplashScreenViewModel_Factory create(Provider<CommonSettings> settingsProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new SplashScreenViewModel_Factory(settingsProvider, schedulersProvider);
  }

  /**
   * Performs only the constructor step; callers that use this directly must set schedulers
   * themselves, because get() is the only path here that injects it.
   */
  public static SplashScreenViewModel newInstance(CommonSettings settings) {
    return new SplashScreenViewModel(settings);
  }
}
