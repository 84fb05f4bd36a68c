/*
 * Sets the schedulers field of a BaseViewModel from a SchedulerProvider provider. The static
 * injectSchedulers does the only field write, and the factory and the subclass injectors in this
 * package call it too.
 */
package com.alrivio.vow.views;

import com.alrivio.vow.schedulers.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public BaseViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new BaseViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to be visible from this package; a null argument
   * is stored without any check.
   */
  public static void injectSchedulers(BaseViewModel instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
