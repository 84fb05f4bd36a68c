/*
 * Supplies the SchedulerProvider to an AccountsViewModel that was built elsewhere. Each
 * injectMembers call resolves the stored provider again and hands the value to
 * BaseViewModel_MembersInjector.injectSchedulers. The factory performs the same step after
 * construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsViewModel_MembersInjector implements MembersInjector<AccountsViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public AccountsViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AccountsViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new AccountsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(AccountsViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
