/*
 * Builds AudiosOfflineViewModel objects for the dependency graph. The constructor only stores one
 * Provider per dependency. Each get() pulls values from four of them, builds the view model
 * through newInstance, then passes the fifth, a SchedulerProvider, to
 * BaseViewModel_MembersInjector before returning. The static create and newInstance let callers
 * build the factory or the view model without an existing factory instance.
 */
package com.alrivio.vow.viewmodels;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.FilesRepository;
import com.alrivio.vow.rest.WaveRestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudiosOfflineViewModel_Factory implements Factory<AudiosOfflineViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<WaveRestApi> waveRestApiProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public AudiosOfflineViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<WaveRestApi> waveRestApiProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.waveRestApiProvider = waveRestApiProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AudiosOfflineViewModel get() {
    // Provider.get() is called here, at request time, not in the constructor. How each Provider is
    // bound decides whether a call yields a shared object or a new one.
    AudiosOfflineViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), waveRestApiProvider.get(), filesRepositoryProvider.get());
    // Schedulers are set only after construction, so the view model's constructor runs without
    // them. Code that reads them must run after get() returns, and calling newInstance alone
    // leaves them unset.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static AudiosOfflineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<WaveRestApi> waveRestApiProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new AudiosOfflineViewModel_Factory(contextProvider, settingsProvider, waveRestApiProvider, filesRepositoryProvider, schedulersProvider);
  }

  public static AudiosOfflineViewModel newInstance(Context context, CommonSettings settings,
      WaveRestApi waveRestApi, FilesRepository filesRepository) {
    return new AudiosOfflineViewModel(context, settings, waveRestApi, filesRepository);
  }
}
