package com.alrivio.vow.views.createstream.local;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject CreateLocalStreamFragment.
 */
public abstract class Hilt_CreateLocalStreamFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_CreateLocalStreamFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateLocalStreamFragment_GeneratedInjector) this.generatedComponent()).injectCreateLocalStreamFragment(UnsafeCasts.<CreateLocalStreamFragment>unsafeCast(this));
    }
  }
}
