/*
 * Declares one method that injects dependencies into a given SplashScreenActivity.
 */
package com.alrivio.vow.views;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
