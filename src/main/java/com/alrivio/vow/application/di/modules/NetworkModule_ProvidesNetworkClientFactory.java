/*
 * Supplies the RestApi client for injection. get() takes the current Context from contextProvider
 * and hands it, with the stored NetworkModule, to providesNetworkClient, which calls the module's
 * method and rejects a null result with a NullPointerException.
 */
package com.alrivio.vow.application.di.modules;

import android.content.Context;

import com.alrivio.vow.rest.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkClientFactory implements Factory<RestApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesNetworkClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestApi get() {
    return providesNetworkClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesNetworkClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesNetworkClientFactory(module, contextProvider);
  }

  public static RestApi providesNetworkClient(NetworkModule instance, Context context) {
    // The static form lets a caller build the client from a module and a Context without creating
    // a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkClient(context));
  }
}
