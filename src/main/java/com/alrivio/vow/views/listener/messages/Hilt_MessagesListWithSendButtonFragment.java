package com.alrivio.vow.views.listener.messages;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject MessagesListWithSendButtonFragment.
 */
public abstract class Hilt_MessagesListWithSendButtonFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_MessagesListWithSendButtonFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessagesListWithSendButtonFragment_GeneratedInjector) this.generatedComponent()).injectMessagesListWithSendButtonFragment(UnsafeCasts.<MessagesListWithSendButtonFragment>unsafeCast(this));
    }
  }
}
