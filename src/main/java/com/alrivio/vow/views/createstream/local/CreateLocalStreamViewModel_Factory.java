/*
 * Builds CreateLocalStreamViewModel instances for Dagger by pulling a CommonSettings and a Context
 * from its two providers on each request. create wraps the providers, and get resolves them and
 * hands the results to newInstance, which calls the constructor directly.
 */
package com.alrivio.vow.views.createstream.local;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLocalStreamViewModel_Factory implements Factory<CreateLocalStreamViewModel> {
  private final Provider<CommonSettings> settingsProvider;

  private final Provider<Context> contextProvider;

  public CreateLocalStreamViewModel_Factory(Provider<CommonSettings> settingsProvider,
      Provider<Context> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateLocalStreamViewModel get() {
    // Both providers are asked afresh on every call, so whether view models share the same
    // settings or context depends on how those providers are scoped; each call returns a new view
    // model.
    return newInstance(settingsProvider.get(), contextProvider.get());
  }

  public static CreateLocalStreamViewModel_Factory create(
      Provider<CommonSettings> settingsProvider, Provider<Context> contextProvider) {
    return new CreateLocalStreamViewModel_Factory(settingsProvider, contextProvider);
  }

  public static CreateLocalStreamViewModel newInstance(CommonSettings settings, Context context) {
    return new CreateLocalStreamViewModel(settings, context);
  }
}
