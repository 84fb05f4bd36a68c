/*
 * Registers JoinLocalStreamViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the instance into a ViewModel map keyed by a string, and KeyModule adds that
 * same class-name string to a string set. The literals are identical, so renaming or moving the
 * class means changing both.
 */
package com.alrivio.vow.views.joinstream.local;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JoinLocalStreamViewModel_HiltModules {
  private JoinLocalStreamViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel")
    public abstract ViewModel binds(JoinLocalStreamViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel";
    }
  }
}
