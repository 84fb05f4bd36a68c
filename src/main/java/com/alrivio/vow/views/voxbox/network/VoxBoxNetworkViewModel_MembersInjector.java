/*
 * Sets the scheduler field that VoxBoxNetworkViewModel inherits from its base class. It repeats
 * the step VoxBoxNetworkViewModel_Factory.get() performs after construction, exposed as a
 * standalone MembersInjector.
 */
package com.alrivio.vow.views.voxbox.network;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoxBoxNetworkViewModel_MembersInjector implements MembersInjector<VoxBoxNetworkViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public VoxBoxNetworkViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<VoxBoxNetworkViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new VoxBoxNetworkViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(VoxBoxNetworkViewModel instance) {
    // Resolves the provider on each call, so an unscoped binding gives each injection its own
    // scheduler object.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
