/*
 * Registers ListenerRoomTranslationsViewModel with Hilt's view model support. BindsModule adds the
 * Dagger-built instance to a map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings.
 */
package com.alrivio.vow.views.translators;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListenerRoomTranslationsViewModel_HiltModules {
  private ListenerRoomTranslationsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel")
    public abstract ViewModel binds(ListenerRoomTranslationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel";
    }
  }
}
