/*
 * Creates OptionsSharedViewModel objects with its no-argument constructor. The factory itself is
 * the single shared instance held by InstanceHolder, but get and newInstance return a new view
 * model on every call.
 */
package com.alrivio.vow.views.presenter.remotepresenter;

import dagger.internal.Factory;

public final class OptionsSharedViewModel_Factory implements Factory<OptionsSharedViewModel> {
  @Override
  public OptionsSharedViewModel get() {
    return newInstance();
  }

  public static OptionsSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionsSharedViewModel newInstance() {
    return new OptionsSharedViewModel();
  }

  /**
   * Class initialization builds INSTANCE once, when create first runs.
   */
  private static final class InstanceHolder {
    private static final OptionsSharedViewModel_Factory INSTANCE = new OptionsSharedViewModel_Factory();
  }
}
