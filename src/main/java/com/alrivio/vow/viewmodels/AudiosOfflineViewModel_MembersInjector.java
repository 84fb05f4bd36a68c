/*
 * Sets the schedulers member on an AudiosOfflineViewModel that already exists by delegating to
 * BaseViewModel_MembersInjector, the same step the factory's get() runs after construction. create
 * only wraps the given Provider, and each injectMembers call asks that Provider for a
 * SchedulerProvider at that moment.
 */
package com.alrivio.vow.viewmodels;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudiosOfflineViewModel_MembersInjector implements MembersInjector<AudiosOfflineViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public AudiosOfflineViewModel_MembersInjector(
      Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AudiosOfflineViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new AudiosOfflineViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(AudiosOfflineViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
