package com.alrivio.vow.views.listener.sendmessage;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject SendMessageFragment.
 */
public abstract class Hilt_SendMessageFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_SendMessageFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SendMessageFragment_GeneratedInjector) this.generatedComponent()).injectSendMessageFragment(UnsafeCasts.<SendMessageFragment>unsafeCast(this));
    }
  }
}
