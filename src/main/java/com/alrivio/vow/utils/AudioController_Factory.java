/*
 * Creates AudioController objects. get() resolves the stored Context provider and passes the
 * result to newInstance, which calls the constructor. The factory holds no other state and caches
 * nothing.
 */
package com.alrivio.vow.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioController_Factory implements Factory<AudioController> {
  private final Provider<Context> contextProvider;

  public AudioController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioController get() {
    return newInstance(contextProvider.get());
  }

  public static AudioController_Factory create(Provider<Context> contextProvider) {
    return new AudioController_Factory(contextProvider);
  }

  public static AudioController newInstance(Context context) {
    return new AudioController(context);
  }
}
