/*
 * Declares the method a Dagger component implements to inject the fields of a
 * ListenerRoomTranslationsFragment.
 */
package com.alrivio.vow.views.translators;

public interface ListenerRoomTranslationsFragment_GeneratedInjector {
  void injectListenerRoomTranslationsFragment(
      ListenerRoomTranslationsFragment listenerRoomTranslationsFragment);
}
