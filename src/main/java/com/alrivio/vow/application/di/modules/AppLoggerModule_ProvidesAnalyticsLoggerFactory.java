/*
 * Supplies the FirebaseAnalytics instance for injection by delegating to
 * AppLoggerModule.providesAnalyticsLogger. Each call to get() takes the current Context from
 * contextProvider and passes it, with the stored module, to the static providesAnalyticsLogger,
 * which throws a NullPointerException if the module returns null.
 */
package com.alrivio.vow.application.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLoggerModule_ProvidesAnalyticsLoggerFactory implements Factory<FirebaseAnalytics> {
  private final AppLoggerModule module;

  private final Provider<Context> contextProvider;

  public AppLoggerModule_ProvidesAnalyticsLoggerFactory(AppLoggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached here, so each get() asks the module again; any sharing of one instance
    // depends on the module or on an enclosing scope.
    return providesAnalyticsLogger(module, contextProvider.get());
  }

  public static AppLoggerModule_ProvidesAnalyticsLoggerFactory create(AppLoggerModule module,
      Provider<Context> contextProvider) {
    return new AppLoggerModule_ProvidesAnalyticsLoggerFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providesAnalyticsLogger(AppLoggerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsLogger(context));
  }
}
