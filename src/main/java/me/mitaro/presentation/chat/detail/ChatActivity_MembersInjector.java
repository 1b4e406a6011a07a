/*
 * Injects a ChatPresenter into a ChatActivity. injectMembers takes one presenter from the stored
 * provider and assigns it through injectChatPresenter.
 */
package me.mitaro.presentation.chat.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector
    implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> chatPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> chatPresenterProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatActivity_MembersInjector(chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectChatPresenter(instance, chatPresenterProvider.get());
  }

  public static void injectChatPresenter(
      ChatActivity instance, ChatPresenter chatPresenter) {
    // Direct field write with no null check, so the field must stay accessible to this package.
    instance.chatPresenter = chatPresenter;
  }
}
