/*
 * Builds StreamViewModel for Dagger by passing a Context, a BaseStreamInteractor and a
 * SchedulersProvider straight into its constructor. Unlike the BaseViewModel factories in this
 * package set, no members injector runs afterwards.
 */
package com.alrivio.vow.views.basestream;

import android.content.Context;

import com.alrivio.vow.utils.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamViewModel_Factory implements Factory<StreamViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseStreamInteractor> interactorProvider;

  /**
   * This is the utils SchedulersProvider type, which is distinct from the
   * schedulers.SchedulerProvider that the BaseViewModel injectors set.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public StreamViewModel_Factory(Provider<Context> contextProvider,
      Provider<BaseStreamInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StreamViewModel get() {
    // Calls each provider once per get(), in argument order, so a new StreamViewModel receives
    // whatever the three providers yield at that moment.
    return newInstance(contextProvider.get(), interactorProvider.get(), schedulersProvider.get());
  }

  public static StreamViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BaseStreamInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new StreamViewModel_Factory(contextProvider, interactorProvider, schedulersProvider);
  }

  public static StreamViewModel newInstance(Context context, BaseStreamInteractor interactor,
      SchedulersProvider schedulersProvider) {
    return new StreamViewModel(context, interactor, schedulersProvider);
  }
}
