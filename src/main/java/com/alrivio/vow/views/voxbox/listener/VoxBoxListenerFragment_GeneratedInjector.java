/*
 * Declares the single hook through which the listener fragment receives its injected members.
 */
package com.alrivio.vow.views.voxbox.listener;

public interface VoxBoxListenerFragment_GeneratedInjector {
  void injectVoxBoxListenerFragment(VoxBoxListenerFragment voxBoxListenerFragment);
}
