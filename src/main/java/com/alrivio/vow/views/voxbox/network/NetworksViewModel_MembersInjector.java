/*
 * Sets the scheduler field that NetworksViewModel inherits from its base class. It mirrors the
 * step NetworksViewModel_Factory.get() performs right after construction, as a standalone
 * MembersInjector.
 */
package com.alrivio.vow.views.voxbox.network;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworksViewModel_MembersInjector implements MembersInjector<NetworksViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public NetworksViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<NetworksViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new NetworksViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(NetworksViewModel instance) {
    // Calls get() on each injection, so repeated injection may assign different scheduler objects
    // if the binding is unscoped.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
