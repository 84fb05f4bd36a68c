/*
 * Declares one method that injects dependencies into a given WebViewFragment.
 */
package com.alrivio.vow.views;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
