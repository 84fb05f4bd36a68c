/*
 * Sets the schedulers field that PresenterViewModel inherits from BaseViewModel, delegating the
 * write to BaseViewModel_MembersInjector. It performs the same step as the final line of
 * PresenterViewModel_Factory.get, so it can complete an instance made by newInstance, which skips
 * that step. Each injectMembers call pulls a fresh value from the provider stored at construction.
 */
package com.alrivio.vow.views.presenter.remotepresenter;

import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterViewModel_MembersInjector implements MembersInjector<PresenterViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public PresenterViewModel_MembersInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PresenterViewModel> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new PresenterViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(PresenterViewModel instance) {
    // Which scheduler object the view model receives depends on the provider's scope, so repeated
    // calls may give different objects or the same one.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
