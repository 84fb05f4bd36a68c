/*
 * Declares one injection entry point that accepts a CreateRemoteStreamFragment instance.
 */
package com.alrivio.vow.views.createstream.remote;

public interface CreateRemoteStreamFragment_GeneratedInjector {
  void injectCreateRemoteStreamFragment(CreateRemoteStreamFragment createRemoteStreamFragment);
}
