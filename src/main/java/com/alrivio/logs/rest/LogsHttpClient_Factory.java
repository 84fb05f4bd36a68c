/*
 * Builds a new LogsHttpClient on each get() with no dependencies, while create() returns one
 * shared factory object that the holder class creates lazily on first use.
 */
package com.alrivio.logs.rest;

import dagger.internal.Factory;

public final class LogsHttpClient_Factory implements Factory<LogsHttpClient> {
  @Override
  public LogsHttpClient get() {
    return newInstance();
  }

  public static LogsHttpClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogsHttpClient newInstance() {
    return new LogsHttpClient();
  }

  private static final class InstanceHolder {
    private static final LogsHttpClient_Factory INSTANCE = new LogsHttpClient_Factory();
  }
}
