/*
 * Supplies the networks view model's key string through a stateless factory. create() returns one
 * shared instance held lazily by InstanceHolder, and get() and provide() both delegate to
 * KeyModule.provide(). checkNotNullFromProvides throws if that returns null.
 */
package com.alrivio.vow.views.voxbox.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NetworksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NetworksViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NetworksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
