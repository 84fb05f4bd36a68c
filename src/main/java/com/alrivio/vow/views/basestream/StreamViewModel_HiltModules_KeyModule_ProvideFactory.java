/*
 * Supplies the StreamViewModel key string to Dagger through a single stateless factory instance.
 * Both get() and the static provide() return that module string.
 */
package com.alrivio.vow.views.basestream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method returns null, so no null key reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(StreamViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first accesses it.
   */
  private static final class InstanceHolder {
    private static final StreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
