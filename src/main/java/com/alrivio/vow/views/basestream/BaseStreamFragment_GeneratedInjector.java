/*
 * Declares one method that injects dependencies into a given BaseStreamFragment.
 */
package com.alrivio.vow.views.basestream;

public interface BaseStreamFragment_GeneratedInjector {
  void injectBaseStreamFragment(BaseStreamFragment baseStreamFragment);
}
