/*
 * Injects a ChatsPresenter into a ChatsFragment. injectMembers gets one presenter from the stored
 * provider and writes it with injectChatsPresenter, which can also be called directly.
 */
package me.mitaro.presentation.chat.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsFragment_MembersInjector
    implements MembersInjector<ChatsFragment> {
  private final Provider<ChatsPresenter> chatsPresenterProvider;

  public ChatsFragment_MembersInjector(Provider<ChatsPresenter> chatsPresenterProvider) {
    this.chatsPresenterProvider = chatsPresenterProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<ChatsPresenter> chatsPresenterProvider) {
    return new ChatsFragment_MembersInjector(chatsPresenterProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    injectChatsPresenter(instance, chatsPresenterProvider.get());
  }

  public static void injectChatsPresenter(
      ChatsFragment instance, ChatsPresenter chatsPresenter) {
    // Stores the presenter as given; the fragment field must be visible to this package.
    instance.chatsPresenter = chatsPresenter;
  }
}
