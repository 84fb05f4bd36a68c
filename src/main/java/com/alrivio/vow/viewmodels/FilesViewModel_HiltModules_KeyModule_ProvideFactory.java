/*
 * Exposes the FilesViewModel key string as a stateless Factory whose single instance lives in a
 * lazily loaded holder class. get() delegates to provide(), which throws through
 * checkNotNullFromProvides if KeyModule.provide() returns null.
 */
package com.alrivio.vow.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FilesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
