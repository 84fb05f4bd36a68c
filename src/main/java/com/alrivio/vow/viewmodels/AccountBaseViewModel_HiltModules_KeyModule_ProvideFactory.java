/*
 * Wraps KeyModule.provide as an injectable factory for the view model's key string. create returns
 * one shared instance. Both get() and provide() yield the constant class name after
 * checkNotNullFromProvides, which throws if a @Provides method returns null.
 */
package com.alrivio.vow.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountBaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountBaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountBaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
