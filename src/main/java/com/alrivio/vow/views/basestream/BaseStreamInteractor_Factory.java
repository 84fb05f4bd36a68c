/*
 * Builds BaseStreamInteractor for Dagger by passing an AndroidRepository into its constructor. No
 * field injection follows, so the constructor receives every dependency.
 */
package com.alrivio.vow.views.basestream;

import com.alrivio.vow.repositories.AndroidRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseStreamInteractor_Factory implements Factory<BaseStreamInteractor> {
  private final Provider<AndroidRepository> repositoryProvider;

  public BaseStreamInteractor_Factory(Provider<AndroidRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BaseStreamInteractor get() {
    // Asks repositoryProvider again on each call; whether interactors share one repository depends
    // on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static BaseStreamInteractor_Factory create(
      Provider<AndroidRepository> repositoryProvider) {
    return new BaseStreamInteractor_Factory(repositoryProvider);
  }

  public static BaseStreamInteractor newInstance(AndroidRepository repository) {
    return new BaseStreamInteractor(repository);
  }
}
