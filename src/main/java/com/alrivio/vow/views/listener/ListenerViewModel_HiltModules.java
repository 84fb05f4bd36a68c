/*
 * Registers ListenerViewModel with Hilt through two Dagger modules. KeyModule adds the class name
 * to a set of strings, and BindsModule puts the instance into a ViewModel map under that same
 * name.
 */
package com.alrivio.vow.views.listener;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListenerViewModel_HiltModules {
  private ListenerViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.listener.ListenerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.listener.ListenerViewModel")
    public abstract ViewModel binds(ListenerViewModel vm);
  }
}
