/*
 * Declares one method that injects dependencies into a given AccountDetailsFragment.
 */
package com.alrivio.vow.views.accounts;

public interface AccountDetailsFragment_GeneratedInjector {
  void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment);
}
