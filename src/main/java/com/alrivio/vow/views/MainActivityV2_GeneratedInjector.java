/*
 * Declares one method that injects dependencies into a given MainActivityV2.
 */
package com.alrivio.vow.views;

public interface MainActivityV2_GeneratedInjector {
  void injectMainActivityV2(MainActivityV2 mainActivityV2);
}
