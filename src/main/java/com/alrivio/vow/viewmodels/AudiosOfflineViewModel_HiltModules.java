/*
 * Registers AudiosOfflineViewModel twice under its fully qualified class name. BindsModule puts
 * the instance into a String-to-ViewModel map, and KeyModule adds the same string to a set of
 * Strings. The two strings must stay identical for a lookup by key to find the binding.
 */
package com.alrivio.vow.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudiosOfflineViewModel_HiltModules {
  private AudiosOfflineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.viewmodels.AudiosOfflineViewModel")
    public abstract ViewModel binds(AudiosOfflineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.viewmodels.AudiosOfflineViewModel";
    }
  }
}
