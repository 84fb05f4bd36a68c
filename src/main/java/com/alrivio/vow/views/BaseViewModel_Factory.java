/*
 * Builds BaseViewModel instances for Dagger. get() first runs the no-argument constructor and then
 * sets the schedulers field through BaseViewModel_MembersInjector, so that field is still unset
 * while the constructor runs.
 */
package com.alrivio.vow.views;

import com.alrivio.vow.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public BaseViewModel_Factory(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BaseViewModel get() {
    BaseViewModel instance = newInstance();
    // Field injection happens only after newInstance returns, so code that calls newInstance
    // directly gets an object whose schedulers field is never assigned.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static BaseViewModel_Factory create(Provider<SchedulerProvider> schedulersProvider) {
    return new BaseViewModel_Factory(schedulersProvider);
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }
}
