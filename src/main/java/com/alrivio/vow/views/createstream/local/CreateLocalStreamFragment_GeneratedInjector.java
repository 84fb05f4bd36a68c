/*
 * Declares one injection entry point that accepts a CreateLocalStreamFragment instance.
 */
package com.alrivio.vow.views.createstream.local;

public interface CreateLocalStreamFragment_GeneratedInjector {
  void injectCreateLocalStreamFragment(CreateLocalStreamFragment createLocalStreamFragment);
}
