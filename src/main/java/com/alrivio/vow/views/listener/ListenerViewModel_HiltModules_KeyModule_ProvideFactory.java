/*
 * Supplies ListenerViewModel's key string to Dagger. get() and the static provide() delegate to
 * KeyModule.provide with a non-null check. create hands out a single instance, which
 * InstanceHolder creates lazily on first use.
 */
package com.alrivio.vow.views.listener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListenerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ListenerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ListenerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListenerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
