package com.alrivio.vow.views.joinstream.remote;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject JoinRemoteStreamFragment.
 */
public abstract class Hilt_JoinRemoteStreamFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_JoinRemoteStreamFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((JoinRemoteStreamFragment_GeneratedInjector) this.generatedComponent()).injectJoinRemoteStreamFragment(UnsafeCasts.<JoinRemoteStreamFragment>unsafeCast(this));
    }
  }
}
