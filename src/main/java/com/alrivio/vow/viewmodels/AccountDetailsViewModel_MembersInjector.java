/*
 * Injects the SchedulerProvider into an existing AccountDetailsViewModel. It keeps one provider,
 * resolves it again on each injectMembers call, and forwards the value to
 * BaseViewModel_MembersInjector.injectSchedulers. Constructor arguments such as the settings and
 * the RestApi provider are not touched here.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailsViewModel_MembersInjector implements MembersInjector<AccountDetailsViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public AccountDetailsViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AccountDetailsViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new AccountDetailsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(AccountDetailsViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
