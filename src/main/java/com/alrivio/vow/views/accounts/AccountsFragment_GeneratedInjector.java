/*
 * Declares one method that injects dependencies into a given AccountsFragment.
 */
package com.alrivio.vow.views.accounts;

public interface AccountsFragment_GeneratedInjector {
  void injectAccountsFragment(AccountsFragment accountsFragment);
}
