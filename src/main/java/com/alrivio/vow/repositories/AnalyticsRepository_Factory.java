/*
 * Supplies AnalyticsRepository objects to the injection graph. get() pulls a FirebaseAnalytics
 * from the stored provider at call time and passes it to newInstance, which builds a new
 * repository on each call. The static create wraps a provider into a factory, and newInstance can
 * be called without any factory.
 */
package com.alrivio.vow.repositories;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsRepository_Factory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsRepository get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsRepository_Factory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsRepository_Factory(analyticsProvider);
  }

  public static AnalyticsRepository newInstance(FirebaseAnalytics analytics) {
    return new AnalyticsRepository(analytics);
  }
}
