/*
 * Sets the languageListProvider field of an AccountsFragment after the fragment has been
 * constructed. injectMembers pulls a LanguageListProvider from the stored provider and hands it to
 * the static setter, which performs the actual field write.
 */
package com.alrivio.vow.views.accounts;

import com.alrivio.vow.utils.LanguageListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<LanguageListProvider> languageListProvider;

  public AccountsFragment_MembersInjector(
      Provider<LanguageListProvider> languageListProvider) {
    this.languageListProvider = languageListProvider;
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<LanguageListProvider> languageListProvider) {
    return new AccountsFragment_MembersInjector(languageListProvider);
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    injectLanguageListProvider(instance, languageListProvider.get());
  }

  /**
   * Writes the field directly, so the field has to be accessible from this package; a null value
   * is stored without any check.
   */
  public static void injectLanguageListProvider(AccountsFragment instance,
      LanguageListProvider languageListProvider) {
    instance.languageListProvider = languageListProvider;
  }
}
