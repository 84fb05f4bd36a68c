/*
 * Supplies LanguageListProvider instances built from a Context. Both create and the constructor
 * just store the Context provider. Each get() call reads from that provider and returns a newly
 * constructed LanguageListProvider through newInstance.
 */
package com.alrivio.vow.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageListProvider_Factory implements Factory<LanguageListProvider> {
  private final Provider<Context> contextProvider;

  public LanguageListProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageListProvider get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageListProvider_Factory create(Provider<Context> contextProvider) {
    return new LanguageListProvider_Factory(contextProvider);
  }

  public static LanguageListProvider newInstance(Context context) {
    return new LanguageListProvider(context);
  }
}
