/*
 * Declares one method that takes a MessagesListWithSendButtonFragment for member injection.
 */
package com.alrivio.vow.views.listener.messages;

public interface MessagesListWithSendButtonFragment_GeneratedInjector {
  void injectMessagesListWithSendButtonFragment(
      MessagesListWithSendButtonFragment messagesListWithSendButtonFragment);
}
