/*
 * Performs only the field-injection step for BoxMainViewModel, giving an existing instance its
 * SchedulerProvider. injectMembers resolves one value from the provider and delegates to the
 * shared BaseViewModel_MembersInjector, matching what the factory's get() does after construction.
 */
package com.alrivio.vow.views.voxbox;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxMainViewModel_MembersInjector implements MembersInjector<BoxMainViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public BoxMainViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BoxMainViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new BoxMainViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(BoxMainViewModel instance) {
    // The provider is queried on every call, so repeated injection overwrites the schedulers with
    // a freshly resolved value.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
