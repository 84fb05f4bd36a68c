/*
 * Registers AccountsViewModel with Dagger under its fully qualified class name. BindsModule places
 * the view model in a string-keyed map of ViewModel bindings, and KeyModule places the same name
 * in a set of strings. Renaming or moving the class means updating both literals.
 */
package com.alrivio.vow.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountsViewModel_HiltModules {
  private AccountsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrivio.vow.viewmodels.AccountsViewModel")
    public abstract ViewModel binds(AccountsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrivio.vow.viewmodels.AccountsViewModel";
    }
  }
}
