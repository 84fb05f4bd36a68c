/*
 * Injects the base-class SchedulerProvider into an existing JoinRemoteStreamViewModel. create
 * wraps one provider, and each injectMembers call gets a SchedulerProvider from it. The call
 * passes that value to BaseViewModel_MembersInjector, which is the same step
 * JoinRemoteStreamViewModel_Factory.get() performs right after construction.
 */
package com.alrivio.vow.views.joinstream.remote;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinRemoteStreamViewModel_MembersInjector implements MembersInjector<JoinRemoteStreamViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public JoinRemoteStreamViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<JoinRemoteStreamViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new JoinRemoteStreamViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(JoinRemoteStreamViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
