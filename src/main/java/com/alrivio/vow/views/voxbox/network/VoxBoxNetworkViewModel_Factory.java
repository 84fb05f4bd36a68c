/*
 * Builds VoxBoxNetworkViewModel objects for Dagger. Each get() call resolves the context, the
 * utils SchedulersProvider and the AndroidRepository and passes them to the constructor. It then
 * sets the inherited scheduler field from a separate SchedulerProvider binding. Two scheduler
 * types are involved, and only the second is used after construction.
 */
package com.alrivio.vow.views.voxbox.network;

import android.content.Context;

import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.utils.SchedulersProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoxBoxNetworkViewModel_Factory implements Factory<VoxBoxNetworkViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AndroidRepository> androidRepositoryProvider;

  /**
   * Used only for the field step after construction, never as a constructor argument.
   */
  private final Provider<SchedulerProvider> baseSchedulerProvider;

  public VoxBoxNetworkViewModel_Factory(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<SchedulerProvider> baseSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.androidRepositoryProvider = androidRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public VoxBoxNetworkViewModel get() {
    // Argument order must match the VoxBoxNetworkViewModel constructor; a provider that throws
    // here prevents any instance from being created.
    VoxBoxNetworkViewModel instance = newInstance(contextProvider.get(), schedulersProvider.get(), androidRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, baseSchedulerProvider.get());
    return instance;
  }

  public static VoxBoxNetworkViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<SchedulerProvider> baseSchedulerProvider) {
    return new VoxBoxNetworkViewModel_Factory(contextProvider, schedulersProvider, androidRepositoryProvider, baseSchedulerProvider);
  }

  public static VoxBoxNetworkViewModel newInstance(Context context, SchedulersProvider schedulers,
      AndroidRepository androidRepository) {
    return new VoxBoxNetworkViewModel(context, schedulers, androidRepository);
  }
}
