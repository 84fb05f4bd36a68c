package com.alrivio.vow.views.joinstream.local;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject JoinLocalStreamFragment.
 */
public abstract class Hilt_JoinLocalStreamFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_JoinLocalStreamFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((JoinLocalStreamFragment_GeneratedInjector) this.generatedComponent()).injectJoinLocalStreamFragment(UnsafeCasts.<JoinLocalStreamFragment>unsafeCast(this));
    }
  }
}
