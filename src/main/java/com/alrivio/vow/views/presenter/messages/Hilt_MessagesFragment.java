package com.alrivio.vow.views.presenter.messages;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject MessagesFragment.
 */
public abstract class Hilt_MessagesFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_MessagesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessagesFragment_GeneratedInjector) this.generatedComponent()).injectMessagesFragment(UnsafeCasts.<MessagesFragment>unsafeCast(this));
    }
  }
}
