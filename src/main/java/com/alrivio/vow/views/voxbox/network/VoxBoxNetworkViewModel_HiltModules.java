package com.alrivio.vow.views.voxbox.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoxBoxNetworkViewModel_HiltModules {
  private VoxBoxNetworkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the view model's fully qualified class name and match the string from
     * KeyModule.provide(). Moving or renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel")
    public abstract ViewModel binds(VoxBoxNetworkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel";
    }
  }
}
