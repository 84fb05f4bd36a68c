/*
 * Adapts LogsModule's providesNetworkClient to Dagger's Factory so the graph can obtain a LogsApi.
 * get() pulls a LogsHttpClient from the injected provider and passes it to the module instance. A
 * null result from the module throws.
 */
package com.alrivio.logs.di;

import com.alrivio.logs.rest.LogsApi;
import com.alrivio.logs.rest.LogsHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogsModule_ProvidesNetworkClientFactory implements Factory<LogsApi> {
  private final LogsModule module;

  private final Provider<LogsHttpClient> clientProvider;

  public LogsModule_ProvidesNetworkClientFactory(LogsModule module,
      Provider<LogsHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public LogsApi get() {
    // The client provider is queried on every call, so whether calls share one client depends on
    // that provider's binding.
    return providesNetworkClient(module, clientProvider.get());
  }

  public static LogsModule_ProvidesNetworkClientFactory create(LogsModule module,
      Provider<LogsHttpClient> clientProvider) {
    return new LogsModule_ProvidesNetworkClientFactory(module, clientProvider);
  }

  public static LogsApi providesNetworkClient(LogsModule instance, LogsHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkClient(client));
  }
}
