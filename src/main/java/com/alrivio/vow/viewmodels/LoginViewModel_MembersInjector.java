/*
 * Sets the schedulers member on an existing LoginViewModel through BaseViewModel_MembersInjector.
 * It asks the stored Provider for a SchedulerProvider each time injectMembers runs, which is the
 * same step LoginViewModel_Factory.get() performs after construction.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public LoginViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new LoginViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
