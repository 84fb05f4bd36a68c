/*
 * Builds JoinLocalStreamViewModel instances from settings, an AndroidRepository and a
 * SchedulersProvider, each resolved from its provider on every get. Unlike the remote stream
 * factory, the schedulers here are a constructor argument of the utils SchedulersProvider type
 * rather than an injected member, so no injection step follows construction.
 */
package com.alrivio.vow.views.joinstream.local;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.utils.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinLocalStreamViewModel_Factory implements Factory<JoinLocalStreamViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<AndroidRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public JoinLocalStreamViewModel_Factory(Provider<CommonSettings> settingsProvider,
      Provider<AndroidRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public JoinLocalStreamViewModel get() {
    // Dependencies are resolved in the order settings, repository, schedulers, which matches the
    // constructor's parameter order; each call produces a new view model.
    return newInstance(settingsProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static JoinLocalStreamViewModel_Factory create(Provider<CommonSettings> settingsProvider,
      Provider<AndroidRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new JoinLocalStreamViewModel_Factory(settingsProvider, repositoryProvider, schedulersProvider);
  }

  public static JoinLocalStreamViewModel newInstance(CommonSettings settings,
      AndroidRepository repository, SchedulersProvider schedulersProvider) {
    return new JoinLocalStreamViewModel(settings, repository, schedulersProvider);
  }
}
