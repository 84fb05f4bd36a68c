/*
 * Supplies the view model's key string to Dagger as a stateless Factory. get() and the static
 * provide() both delegate to KeyModule.provide with a non-null check. create returns one shared
 * instance, created lazily through InstanceHolder.
 */
package com.alrivio.vow.views.joinstream.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JoinRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JoinRemoteStreamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JoinRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JoinRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
