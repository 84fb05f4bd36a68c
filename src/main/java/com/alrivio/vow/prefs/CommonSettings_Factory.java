/*
 * Builds CommonSettings instances for dependency injection. Each get() call reads a Context from
 * the stored provider and hands it to newInstance, which calls the constructor directly. create is
 * the static way to obtain the factory.
 */
package com.alrivio.vow.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonSettings_Factory implements Factory<CommonSettings> {
  private final Provider<Context> contextProvider;

  public CommonSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CommonSettings_Factory create(Provider<Context> contextProvider) {
    return new CommonSettings_Factory(contextProvider);
  }

  public static CommonSettings newInstance(Context context) {
    return new CommonSettings(context);
  }
}
