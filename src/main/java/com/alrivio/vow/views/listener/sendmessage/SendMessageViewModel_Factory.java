/*
 * Builds SendMessageViewModel objects from a CommonSettings provider and a StreamingRepository
 * provider. get reads both providers at call time and hands the values to newInstance, which calls
 * the constructor. create wraps the given providers in a new factory on each call. Nothing is
 * cached, so every get returns a separate view model.
 */
package com.alrivio.vow.views.listener.sendmessage;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.StreamingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageViewModel_Factory implements Factory<SendMessageViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<StreamingRepository> streamingRepositoryProvider;

  public SendMessageViewModel_Factory(Provider<CommonSettings> settingsProvider,
      Provider<StreamingRepository> streamingRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public SendMessageViewModel get() {
    // Settings is fetched before the repository, and both are resolved again on every call.
    return newInstance(settingsProvider.get(), streamingRepositoryProvider.get());
  }

  public static SendMessageViewModel_Factory create(Provider<CommonSettings> settingsProvider,
      Provider<StreamingRepository> streamingRepositoryProvider) {
    return new SendMessageViewModel_Factory(settingsProvider, streamingRepositoryProvider);
  }

  public static SendMessageViewModel newInstance(CommonSettings settings,
      StreamingRepository streamingRepository) {
    // Argument order must match SendMessageViewModel's constructor.
    return new SendMessageViewModel(settings, streamingRepository);
  }
}
