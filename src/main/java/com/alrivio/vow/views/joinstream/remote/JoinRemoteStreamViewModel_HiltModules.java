/*
 * Registers JoinRemoteStreamViewModel with Hilt through two Dagger modules that use the same fully
 * qualified class name. KeyModule adds that name to a set of strings, and BindsModule puts the
 * view model into a ViewModel map under that name.
 */
package com.alrivio.vow.views.joinstream.remote;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JoinRemoteStreamViewModel_HiltModules {
  private JoinRemoteStreamViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel")
    public abstract ViewModel binds(JoinRemoteStreamViewModel vm);
  }
}
