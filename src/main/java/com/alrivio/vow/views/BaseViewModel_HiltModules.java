/*
 * Declares two Dagger modules for BaseViewModel. BindsModule puts the instance into a ViewModel
 * map under its class-name string, and KeyModule adds that same string to a set of keys.
 */
package com.alrivio.vow.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same literal string that KeyModule.provide returns, so each map entry lines up with
     * a key in the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.BaseViewModel")
    public abstract ViewModel binds(BaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.BaseViewModel";
    }
  }
}
