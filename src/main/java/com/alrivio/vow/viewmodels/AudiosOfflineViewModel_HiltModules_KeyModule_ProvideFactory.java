/*
 * Supplies the AudiosOfflineViewModel key string as a Factory. Both get() and provide() delegate
 * to KeyModule.provide(), and Preconditions.checkNotNullFromProvides throws if that method returns
 * null.
 */
package com.alrivio.vow.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudiosOfflineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudiosOfflineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudiosOfflineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so every caller gets
   * the same stateless factory object.
   */
  private static final class InstanceHolder {
    private static final AudiosOfflineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudiosOfflineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
