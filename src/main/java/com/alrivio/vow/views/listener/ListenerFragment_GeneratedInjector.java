/*
 * Declares the method Dagger uses to inject ListenerFragment's dependencies.
 */
package com.alrivio.vow.views.listener;

public interface ListenerFragment_GeneratedInjector {
  void injectListenerFragment(ListenerFragment listenerFragment);
}
