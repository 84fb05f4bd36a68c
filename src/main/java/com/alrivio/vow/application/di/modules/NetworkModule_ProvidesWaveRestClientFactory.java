/*
 * Supplies WaveRestApi for injection by calling NetworkModule.providesWaveRestClient on the stored
 * module each time get() runs; unlike the RestApi factory, it needs no Context.
 */
package com.alrivio.vow.application.di.modules;

import com.alrivio.vow.rest.WaveRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesWaveRestClientFactory implements Factory<WaveRestApi> {
  private final NetworkModule module;

  public NetworkModule_ProvidesWaveRestClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public WaveRestApi get() {
    return providesWaveRestClient(module);
  }

  public static NetworkModule_ProvidesWaveRestClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesWaveRestClientFactory(module);
  }

  public static WaveRestApi providesWaveRestClient(NetworkModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.providesWaveRestClient());
  }
}
