/*
 * Fills the injectable fields of an already constructed ProfileViewModel. It takes a
 * SchedulerProvider from the stored provider and passes it to the BaseViewModel setter, so this
 * class writes no field of its own.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public ProfileViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new ProfileViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // Calls get() on every injection, so each ProfileViewModel receives whatever instance the
    // provider's scoping yields at that moment.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
