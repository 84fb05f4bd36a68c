/*
 * Registers NetworksViewModel with Hilt's view model lookup. BindsModule maps the instance under
 * the class's fully qualified name, and KeyModule contributes that same name to a set of keys. The
 * two literals must stay identical or the lookup will not match.
 */
package com.alrivio.vow.views.voxbox.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NetworksViewModel_HiltModules {
  private NetworksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.voxbox.network.NetworksViewModel")
    public abstract ViewModel binds(NetworksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.voxbox.network.NetworksViewModel";
    }
  }
}
