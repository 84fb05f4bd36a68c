package com.alrivio.vow.views.createstream.remote;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject CreateRemoteStreamFragment.
 */
public abstract class Hilt_CreateRemoteStreamFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_CreateRemoteStreamFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateRemoteStreamFragment_GeneratedInjector) this.generatedComponent()).injectCreateRemoteStreamFragment(UnsafeCasts.<CreateRemoteStreamFragment>unsafeCast(this));
    }
  }
}
