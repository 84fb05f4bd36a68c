/*
 * Builds VowNsdManagerImpl objects for Dagger: get asks the held Context provider for a Context
 * and passes it to the constructor, so each get call makes a new instance, while newInstance
 * builds one from a Context the caller already has.
 */
package com.alrivio.vow.managers.nsd;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VowNsdManagerImpl_Factory implements Factory<VowNsdManagerImpl> {
  private final Provider<Context> contextProvider;

  public VowNsdManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VowNsdManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static VowNsdManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new VowNsdManagerImpl_Factory(contextProvider);
  }

  public static VowNsdManagerImpl newInstance(Context context) {
    return new VowNsdManagerImpl(context);
  }
}
