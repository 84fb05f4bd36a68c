/*
 * Makes StreamingRepository instances for injection. The factory's only state is the Context
 * provider passed to create or to the constructor. get() reads a Context from it each time and
 * leaves construction to the static newInstance.
 */
package com.alrivio.vow.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamingRepository_Factory implements Factory<StreamingRepository> {
  private final Provider<Context> contextProvider;

  public StreamingRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamingRepository get() {
    return newInstance(contextProvider.get());
  }

  public static StreamingRepository_Factory create(Provider<Context> contextProvider) {
    return new StreamingRepository_Factory(contextProvider);
  }

  public static StreamingRepository newInstance(Context context) {
    return new StreamingRepository(context);
  }
}
