/*
 * Performs only field injection for ListenerRoomTranslationsViewModel. injectMembers fetches a
 * SchedulerProvider and delegates to BaseViewModel_MembersInjector.injectSchedulers, the same step
 * the factory's get() runs after construction. No constructor arguments are handled, so it applies
 * to instances that already exist.
 */
package com.alrivio.vow.views.translators;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerRoomTranslationsViewModel_MembersInjector implements MembersInjector<ListenerRoomTranslationsViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public ListenerRoomTranslationsViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ListenerRoomTranslationsViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new ListenerRoomTranslationsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(ListenerRoomTranslationsViewModel instance) {
    // A new provider lookup on each call; injecting the same view model again replaces its
    // schedulers with the provider's latest value.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
