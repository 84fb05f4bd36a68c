/*
 * Exposes KeyModule.provide as a factory for the OptionsSharedViewModel key string. create hands
 * out one lazily built shared instance, and get delegates to provide.
 */
package com.alrivio.vow.views.presenter.remotepresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OptionsSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method yields null, so a missing key is
    // reported here.
    return Preconditions.checkNotNullFromProvides(OptionsSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OptionsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
