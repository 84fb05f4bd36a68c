/*
 * Declares one method that takes a SendMessageFragment for member injection.
 */
package com.alrivio.vow.views.listener.sendmessage;

public interface SendMessageFragment_GeneratedInjector {
  void injectSendMessageFragment(SendMessageFragment sendMessageFragment);
}
