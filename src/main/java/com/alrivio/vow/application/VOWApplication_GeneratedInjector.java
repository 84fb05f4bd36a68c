/*
 * Declares the one method SingletonC implements to inject a VOWApplication's members.
 */
package com.alrivio.vow.application;

public interface VOWApplication_GeneratedInjector {
  void injectVOWApplication(VOWApplication vOWApplication);
}
