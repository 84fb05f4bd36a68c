/*
 * Declares one method that injects dependencies into a given LoginActivity.
 */
package com.alrivio.vow.views;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
