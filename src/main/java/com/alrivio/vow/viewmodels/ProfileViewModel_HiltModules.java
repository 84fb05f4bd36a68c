/*
 * Registers ProfileViewModel by its fully qualified class name. BindsModule puts the instance into
 * a String-to-ViewModel map, and KeyModule adds the identical string to a set of Strings, so the
 * two literals must not drift apart.
 */
package com.alrivio.vow.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.viewmodels.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.viewmodels.ProfileViewModel";
    }
  }
}
