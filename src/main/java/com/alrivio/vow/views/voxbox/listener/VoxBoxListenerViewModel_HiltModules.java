/*
 * Registers VoxBoxListenerViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a map keyed by the class's fully qualified name, and KeyModule adds that same name to a set
 * of keys. The two string literals must therefore stay identical for the lookup to match.
 */
package com.alrivio.vow.views.voxbox.listener;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoxBoxListenerViewModel_HiltModules {
  private VoxBoxListenerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel")
    public abstract ViewModel binds(VoxBoxListenerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel";
    }
  }
}
