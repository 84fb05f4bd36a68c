/*
 * Creates AndroidRepository objects from a Context. The factory keeps only the Context provider.
 * Each get() asks that provider for a Context at that moment and builds a fresh repository through
 * newInstance.
 */
package com.alrivio.vow.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidRepository_Factory implements Factory<AndroidRepository> {
  private final Provider<Context> contextProvider;

  public AndroidRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidRepository_Factory create(Provider<Context> contextProvider) {
    return new AndroidRepository_Factory(contextProvider);
  }

  public static AndroidRepository newInstance(Context context) {
    return new AndroidRepository(context);
  }
}
