/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. The factory holds no state, so
 * create() returns one instance that the nested holder class creates on first access. Every get()
 * delegates to the static provide(), which rejects a null result.
 */
package com.alrivio.vow.views.translators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerRoomTranslationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListenerRoomTranslationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ListenerRoomTranslationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ListenerRoomTranslationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListenerRoomTranslationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
