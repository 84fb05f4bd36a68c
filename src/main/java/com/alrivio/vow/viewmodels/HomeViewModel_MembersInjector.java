/*
 * Sets the schedulers member on a HomeViewModel that already exists. It delegates to
 * BaseViewModel_MembersInjector with a SchedulerProvider taken from the stored Provider at each
 * injectMembers call, matching the step that HomeViewModel_Factory.get() runs after construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public HomeViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new HomeViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
