/*
 * Fills in the SchedulerProvider of an AccountBaseViewModel that already exists. injectMembers
 * resolves the stored provider on each call and passes the result to
 * BaseViewModel_MembersInjector.injectSchedulers. That is the same step the factory performs right
 * after construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBaseViewModel_MembersInjector implements MembersInjector<AccountBaseViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public AccountBaseViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AccountBaseViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new AccountBaseViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(AccountBaseViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
