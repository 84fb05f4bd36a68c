/*
 * Supplies the scheduler dependency of a SubAccountDetailsViewModel that already exists:
 * injectMembers fetches a SchedulerProvider and writes it through the same base view model helper
 * the factory uses.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAccountDetailsViewModel_MembersInjector
    implements MembersInjector<SubAccountDetailsViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public SubAccountDetailsViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SubAccountDetailsViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new SubAccountDetailsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SubAccountDetailsViewModel instance) {
    // Calls get on every injection, so each instance receives what the provider returns at that
    // moment.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
