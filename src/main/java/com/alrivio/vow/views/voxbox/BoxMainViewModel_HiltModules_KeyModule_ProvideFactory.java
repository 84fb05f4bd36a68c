/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory of String. create() returns the one
 * instance held by the nested class, and get() delegates to the static provide(), which rejects a
 * null.
 */
package com.alrivio.vow.views.voxbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoxMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BoxMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BoxMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BoxMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoxMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
