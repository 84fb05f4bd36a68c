package com.alrivio.vow.views.voxbox.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxBoxNetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoxBoxNetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if provide() returns null, so the key set never holds a null entry.
    return Preconditions.checkNotNullFromProvides(VoxBoxNetworkViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory is stateless, so one shared instance serves every create() call. It is built on
   * first use.
   */
  private static final class InstanceHolder {
    private static final VoxBoxNetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoxBoxNetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
