/*
 * Builds AccountBaseViewModel in two steps. newInstance calls the no-argument constructor, and
 * then get() hands a SchedulerProvider from the stored provider to
 * BaseViewModel_MembersInjector.injectSchedulers. Because injection happens after construction,
 * the constructor can't rely on the schedulers being present.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBaseViewModel_Factory implements Factory<AccountBaseViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public AccountBaseViewModel_Factory(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AccountBaseViewModel get() {
    AccountBaseViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static AccountBaseViewModel_Factory create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new AccountBaseViewModel_Factory(schedulersProvider);
  }

  /**
   * This method only constructs the view model. A caller that uses it directly must inject the
   * schedulers itself, as get() does.
   */
  public static AccountBaseViewModel newInstance() {
    return new AccountBaseViewModel();
  }
}
