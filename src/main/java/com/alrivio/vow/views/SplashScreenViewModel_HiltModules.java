/*
 * Declares two Dagger modules for SplashScreenViewModel. BindsModule maps the instance into a
 * ViewModel map keyed by its class-name string, and KeyModule contributes that same string to a
 * set of keys.
 */
package com.alrivio.vow.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal is identical to the one KeyModule.provide returns, which ties this map entry
     * to its set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.SplashScreenViewModel")
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.SplashScreenViewModel";
    }
  }
}
