/*
 * Sets the schedulers member on an existing MainViewModel by delegating to
 * BaseViewModel_MembersInjector. It asks the stored Provider for a SchedulerProvider on each
 * injectMembers call, as MainViewModel_Factory.get() does after construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public MainViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new MainViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
