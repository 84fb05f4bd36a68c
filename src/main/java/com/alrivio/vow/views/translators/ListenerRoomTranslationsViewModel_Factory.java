/*
 * Builds ListenerRoomTranslationsViewModel instances for Dagger in two steps: constructor
 * injection of a Context, CommonSettings and AnalyticsRepository, then field injection of a
 * SchedulerProvider through the shared BaseViewModel_MembersInjector. get() asks each of the four
 * providers for a value on every call, and newInstance uses new, so each call yields a distinct
 * view model. create only stores the providers; newInstance performs the constructor step alone.
 */
package com.alrivio.vow.views.translators;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerRoomTranslationsViewModel_Factory implements Factory<ListenerRoomTranslationsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public ListenerRoomTranslationsViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ListenerRoomTranslationsViewModel get() {
    // Arguments are evaluated left to right; if one of these providers throws, no view model is
    // built and the later providers are not queried.
    ListenerRoomTranslationsViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), analyticsRepositoryProvider.get());
    // Runs only after the constructor has returned, so code inside the ViewModel constructor
    // cannot see the injected schedulers.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ListenerRoomTranslationsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new ListenerRoomTranslationsViewModel_Factory(contextProvider, settingsProvider, analyticsRepositoryProvider, schedulersProvider);
  }

  /**
   * Skips the scheduler step; a caller using this directly must run
   * BaseViewModel_MembersInjector.injectSchedulers itself, as get() does.
   */
  public static ListenerRoomTranslationsViewModel newInstance(Context context,
      CommonSettings settings, AnalyticsRepository analyticsRepository) {
    return new ListenerRoomTranslationsViewModel(context, settings, analyticsRepository);
  }
}
