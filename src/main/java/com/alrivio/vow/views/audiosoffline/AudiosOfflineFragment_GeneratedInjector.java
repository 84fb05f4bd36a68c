/*
 * Declares one method that injects dependencies into a given AudiosOfflineFragment.
 */
package com.alrivio.vow.views.audiosoffline;

public interface AudiosOfflineFragment_GeneratedInjector {
  void injectAudiosOfflineFragment(AudiosOfflineFragment audiosOfflineFragment);
}
