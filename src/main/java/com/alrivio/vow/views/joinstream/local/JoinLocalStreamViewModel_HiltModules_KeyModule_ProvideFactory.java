/*
 * Supplies KeyModule's class-name string as a Factory through one shared, stateless instance.
 * create returns the holder's lazily initialised singleton, and get and provide both return the
 * key once Preconditions has rejected a null result from the provides method.
 */
package com.alrivio.vow.views.joinstream.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JoinLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JoinLocalStreamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JoinLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JoinLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
