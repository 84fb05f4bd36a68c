/*
 * Fills the injected fields of a MessagesListWithSendButtonFragment from two providers stored at
 * construction. injectMembers asks each provider for a value on every call. It passes the language
 * list to the BaseStreamFragment injector, which sets the inherited field, then sets the settings
 * field through injectSettings. Because injectSettings is static, the settings field can also be
 * set without an injector instance.
 */
package com.alrivio.vow.views.listener.messages;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.utils.LanguageListProvider;
import com.alrivio.vow.views.basestream.BaseStreamFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesListWithSendButtonFragment_MembersInjector implements MembersInjector<MessagesListWithSendButtonFragment> {
  private final Provider<LanguageListProvider> languageListProvider;

  private final Provider<CommonSettings> settingsProvider;

  public MessagesListWithSendButtonFragment_MembersInjector(
      Provider<LanguageListProvider> languageListProvider,
      Provider<CommonSettings> settingsProvider) {
    this.languageListProvider = languageListProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MessagesListWithSendButtonFragment> create(
      Provider<LanguageListProvider> languageListProvider,
      Provider<CommonSettings> settingsProvider) {
    return new MessagesListWithSendButtonFragment_MembersInjector(languageListProvider, settingsProvider);
  }

  @Override
  public void injectMembers(MessagesListWithSendButtonFragment instance) {
    // The inherited base-class field is set before the subclass's own field, and each call reads a
    // fresh value from its provider.
    BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(MessagesListWithSendButtonFragment instance,
      CommonSettings settings) {
    // This is a direct field write, so settings must stay non-private and visible from this
    // package.
    instance.settings = settings;
  }
}
