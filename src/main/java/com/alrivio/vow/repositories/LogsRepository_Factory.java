/*
 * Assembles a LogsRepository from three dependencies: CommonSettings, LogsApi and
 * SchedulersProvider. The factory stores one provider for each of them. get() resolves all three
 * at call time, in the order settings, API, schedulers, and passes them to newInstance, which
 * calls the constructor in that same order. create builds the factory from the three providers,
 * while newInstance lets a caller supply ready values instead.
 */
package com.alrivio.vow.repositories;

import com.alrivio.logs.rest.LogsApi;
import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.utils.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogsRepository_Factory implements Factory<LogsRepository> {
  private final Provider<CommonSettings> commonSettingsProvider;

  private final Provider<LogsApi> logsApiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LogsRepository_Factory(Provider<CommonSettings> commonSettingsProvider,
      Provider<LogsApi> logsApiProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.commonSettingsProvider = commonSettingsProvider;
    this.logsApiProvider = logsApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LogsRepository get() {
    // Every call resolves all three providers again, and the factory keeps none of the results.
    return newInstance(commonSettingsProvider.get(), logsApiProvider.get(), schedulersProvider.get());
  }

  public static LogsRepository_Factory create(Provider<CommonSettings> commonSettingsProvider,
      Provider<LogsApi> logsApiProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new LogsRepository_Factory(commonSettingsProvider, logsApiProvider, schedulersProvider);
  }

  public static LogsRepository newInstance(CommonSettings commonSettings, LogsApi logsApi,
      SchedulersProvider schedulersProvider) {
    return new LogsRepository(commonSettings, logsApi, schedulersProvider);
  }
}
