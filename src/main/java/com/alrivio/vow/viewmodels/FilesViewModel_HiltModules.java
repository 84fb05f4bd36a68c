/*
 * Makes FilesViewModel reachable by its fully qualified class name. BindsModule places the
 * instance in a String-keyed ViewModel map, and KeyModule contributes the same string to a set of
 * Strings, so both literals must match exactly.
 */
package com.alrivio.vow.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilesViewModel_HiltModules {
  private FilesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.viewmodels.FilesViewModel")
    public abstract ViewModel binds(FilesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.viewmodels.FilesViewModel";
    }
  }
}
