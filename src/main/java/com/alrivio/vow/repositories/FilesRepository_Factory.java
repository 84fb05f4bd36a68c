/*
 * Produces FilesRepository instances. create stores a Context provider in a new factory, and each
 * get() resolves that provider and constructs a new repository through newInstance, so the factory
 * caches nothing.
 */
package com.alrivio.vow.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  private final Provider<Context> contextProvider;

  public FilesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static FilesRepository_Factory create(Provider<Context> contextProvider) {
    return new FilesRepository_Factory(contextProvider);
  }

  public static FilesRepository newInstance(Context context) {
    return new FilesRepository(context);
  }
}
