/*
 * Injects the base-class SchedulerProvider into an existing ListenerViewModel. create wraps one
 * provider, and each injectMembers call gets a SchedulerProvider from it. The call passes that
 * value to BaseViewModel_MembersInjector, the same step ListenerViewModel_Factory.get() performs
 * after construction.
 */
package com.alrivio.vow.views.listener;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerViewModel_MembersInjector implements MembersInjector<ListenerViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public ListenerViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ListenerViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new ListenerViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(ListenerViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
