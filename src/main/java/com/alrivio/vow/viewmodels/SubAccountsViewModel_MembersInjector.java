/*
 * Fills in the scheduler dependency of a SubAccountsViewModel created elsewhere, delegating the
 * field write to the base view model injector, the same helper the factory calls after
 * construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAccountsViewModel_MembersInjector
    implements MembersInjector<SubAccountsViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public SubAccountsViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SubAccountsViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new SubAccountsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SubAccountsViewModel instance) {
    // Resolves the provider anew on each call.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
