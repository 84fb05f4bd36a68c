/*
 * Injects fields into an existing SplashScreenViewModel. It holds a SchedulerProvider provider and
 * reuses the BaseViewModel setter, so the only field it sets is the inherited schedulers field.
 */
package com.alrivio.vow.views;

import com.alrivio.vow.schedulers.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenViewModel_MembersInjector implements MembersInjector<SplashScreenViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public SplashScreenViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SplashScreenViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new SplashScreenViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SplashScreenViewModel instance) {
    // Goes through the base injector's static method rather than writing the field here, so all
    // these classes share one write path.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
