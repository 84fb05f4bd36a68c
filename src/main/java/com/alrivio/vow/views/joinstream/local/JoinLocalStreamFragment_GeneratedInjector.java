/*
 * Declares one injection entry point that accepts a JoinLocalStreamFragment instance.
 */
package com.alrivio.vow.views.joinstream.local;

public interface JoinLocalStreamFragment_GeneratedInjector {
  void injectJoinLocalStreamFragment(JoinLocalStreamFragment joinLocalStreamFragment);
}
