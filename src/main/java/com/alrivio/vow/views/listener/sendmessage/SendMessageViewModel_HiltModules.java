/*
 * Registers SendMessageViewModel under its fully qualified class name. BindsModule adds the
 * instance to a string-keyed map of ViewModel, and KeyModule adds the same string to a set of
 * keys. The two literals are identical and have to be kept in step if the class is renamed or
 * moved.
 */
package com.alrivio.vow.views.listener.sendmessage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendMessageViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a holder for the two modules only.
   */
  private SendMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel"
    )
    public abstract ViewModel binds(SendMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel";
    }
  }
}
