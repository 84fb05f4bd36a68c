package com.alrivio.vow.views.listener;

import com.alrivio.vow.views.basestream.BaseStreamFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseStreamFragment is itself an entry point: its Hilt_ base owns the component manager
 * and calls inject(), which this class overrides to inject ListenerFragment.
 */
public abstract class Hilt_ListenerFragment extends BaseStreamFragment {
  private boolean injected = false;

  Hilt_ListenerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ListenerFragment_GeneratedInjector) this.generatedComponent()).injectListenerFragment(UnsafeCasts.<ListenerFragment>unsafeCast(this));
    }
  }
}
