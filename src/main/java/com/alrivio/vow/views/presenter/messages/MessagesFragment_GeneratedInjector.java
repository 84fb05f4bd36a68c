/*
 * Declares one method that takes a MessagesFragment for member injection.
 */
package com.alrivio.vow.views.presenter.messages;

public interface MessagesFragment_GeneratedInjector {
  void injectMessagesFragment(MessagesFragment messagesFragment);
}
