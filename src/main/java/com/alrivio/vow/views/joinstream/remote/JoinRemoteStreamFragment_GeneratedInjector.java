/*
 * Declares the method Dagger uses to inject JoinRemoteStreamFragment's dependencies.
 */
package com.alrivio.vow.views.joinstream.remote;

public interface JoinRemoteStreamFragment_GeneratedInjector {
  void injectJoinRemoteStreamFragment(JoinRemoteStreamFragment joinRemoteStreamFragment);
}
