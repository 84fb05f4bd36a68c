/*
 * Registers PresenterViewModel under its fully qualified class name. BindsModule places the
 * instance into a string-keyed map of ViewModel, and KeyModule adds the same string to a set of
 * keys. The two literals have to stay identical when the class is renamed or moved.
 */
package com.alrivio.vow.views.presenter.remotepresenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PresenterViewModel_HiltModules {
  private PresenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel"
    )
    public abstract ViewModel binds(PresenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel";
    }
  }
}
