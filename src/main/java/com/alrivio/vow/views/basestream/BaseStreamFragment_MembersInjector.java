/*
 * Sets the languageListProvider field of a BaseStreamFragment after the fragment has been
 * constructed. injectMembers gets a LanguageListProvider from the stored provider and passes it to
 * the static setter, which does the field assignment.
 */
package com.alrivio.vow.views.basestream;

import com.alrivio.vow.utils.LanguageListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStreamFragment_MembersInjector implements MembersInjector<BaseStreamFragment> {
  private final Provider<LanguageListProvider> languageListProvider;

  public BaseStreamFragment_MembersInjector(
      Provider<LanguageListProvider> languageListProvider) {
    this.languageListProvider = languageListProvider;
  }

  public static MembersInjector<BaseStreamFragment> create(
      Provider<LanguageListProvider> languageListProvider) {
    return new BaseStreamFragment_MembersInjector(languageListProvider);
  }

  @Override
  public void injectMembers(BaseStreamFragment instance) {
    // Asks the provider on every injection, so what each fragment receives depends on how that
    // provider is scoped.
    injectLanguageListProvider(instance, languageListProvider.get());
  }

  /**
   * A null argument is assigned as is, and the field must be visible from this package.
   */
  public static void injectLanguageListProvider(BaseStreamFragment instance,
      LanguageListProvider languageListProvider) {
    instance.languageListProvider = languageListProvider;
  }
}
