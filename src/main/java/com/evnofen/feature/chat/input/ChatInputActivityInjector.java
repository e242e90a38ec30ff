/*
 * Contract for a component that supplies a ChatInputActivity's dependencies.
 */
package com.evnofen.feature.chat.input;

public interface ChatInputActivityInjector {
  void injectChatInputActivity(ChatInputActivity activity);
}
