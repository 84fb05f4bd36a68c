/*
 * Supplies the schedulers member of an existing CreateRemoteStreamViewModel by delegating to
 * BaseViewModel_MembersInjector. It performs the same step that
 * CreateRemoteStreamViewModel_Factory.get runs after construction, but for instances that were
 * created some other way.
 */
package com.alrivio.vow.views.createstream.remote;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRemoteStreamViewModel_MembersInjector implements MembersInjector<CreateRemoteStreamViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public CreateRemoteStreamViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<CreateRemoteStreamViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new CreateRemoteStreamViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(CreateRemoteStreamViewModel instance) {
    // The provider is queried on every injectMembers call rather than once when the injector is
    // created.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
