/*
 * Declares one method that injects dependencies into a given HomeFragment.
 */
package com.alrivio.vow.views;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
