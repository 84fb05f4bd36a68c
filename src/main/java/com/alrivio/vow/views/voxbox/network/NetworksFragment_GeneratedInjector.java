/*
 * Declares the hook through which the networks fragment receives its injected members.
 */
package com.alrivio.vow.views.voxbox.network;

public interface NetworksFragment_GeneratedInjector {
  void injectNetworksFragment(NetworksFragment networksFragment);
}
