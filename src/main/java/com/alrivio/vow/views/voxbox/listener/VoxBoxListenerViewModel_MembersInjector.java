/*
 * Fills the scheduler field that the listener view model inherits from its base class. It is the
 * same step VoxBoxListenerViewModel_Factory.get() performs after construction, offered here as a
 * standalone MembersInjector.
 */
package com.alrivio.vow.views.voxbox.listener;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoxBoxListenerViewModel_MembersInjector implements MembersInjector<VoxBoxListenerViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public VoxBoxListenerViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<VoxBoxListenerViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new VoxBoxListenerViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(VoxBoxListenerViewModel instance) {
    // Resolves the provider on every call, so injecting the same instance twice can assign
    // different scheduler objects when the binding is unscoped.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
