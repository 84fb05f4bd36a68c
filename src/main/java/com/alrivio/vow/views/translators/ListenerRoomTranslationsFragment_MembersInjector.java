/*
 * Writes a LanguageListProvider, obtained from a javax.inject.Provider, into the
 * languageListProvider field of a ListenerRoomTranslationsFragment. create wraps the provider in
 * an injector, injectMembers resolves one value per call, and the static
 * injectLanguageListProvider performs the plain field assignment.
 */
package com.alrivio.vow.views.translators;

import com.alrivio.vow.utils.LanguageListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerRoomTranslationsFragment_MembersInjector implements MembersInjector<ListenerRoomTranslationsFragment> {
  private final Provider<LanguageListProvider> languageListProvider;

  public ListenerRoomTranslationsFragment_MembersInjector(
      Provider<LanguageListProvider> languageListProvider) {
    this.languageListProvider = languageListProvider;
  }

  public static MembersInjector<ListenerRoomTranslationsFragment> create(
      Provider<LanguageListProvider> languageListProvider) {
    return new ListenerRoomTranslationsFragment_MembersInjector(languageListProvider);
  }

  @Override
  public void injectMembers(ListenerRoomTranslationsFragment instance) {
    // Resolution happens here, not in the constructor, so the provider is not consulted until a
    // fragment is actually injected.
    injectLanguageListProvider(instance, languageListProvider.get());
  }

  public static void injectLanguageListProvider(ListenerRoomTranslationsFragment instance,
      LanguageListProvider languageListProvider) {
    instance.languageListProvider = languageListProvider;
  }
}
