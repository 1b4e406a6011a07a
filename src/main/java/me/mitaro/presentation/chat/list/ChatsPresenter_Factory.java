/*
 * Builds ChatsPresenter objects from a Centrifuge connect use case, a chats-loading use case and
 * the Centrifuge object. get pulls one value from each stored provider and passes them to
 * newInstance, which constructs the presenter. create is a static equivalent of the constructor.
 */
package me.mitaro.presentation.chat.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.data.chat.ws.Centrifuge;
import me.mitaro.domain.usecases.ConnectToCentrifugeUC;
import me.mitaro.domain.usecases.GetChatsUC;

public final class ChatsPresenter_Factory implements Factory<ChatsPresenter> {
  private final Provider<ConnectToCentrifugeUC> connectToCentrifugeUCProvider;

  private final Provider<GetChatsUC> getChatsUCProvider;

  private final Provider<Centrifuge> centrifugeProvider;

  public ChatsPresenter_Factory(
      Provider<ConnectToCentrifugeUC> connectToCentrifugeUCProvider,
      Provider<GetChatsUC> getChatsUCProvider,
      Provider<Centrifuge> centrifugeProvider) {
    this.connectToCentrifugeUCProvider = connectToCentrifugeUCProvider;
    this.getChatsUCProvider = getChatsUCProvider;
    this.centrifugeProvider = centrifugeProvider;
  }

  @Override
  public ChatsPresenter get() {
    // Providers are queried in the order connect use case, chats use case, then Centrifuge, once
    // per call to get.
    return newInstance(
        connectToCentrifugeUCProvider.get(), getChatsUCProvider.get(), centrifugeProvider.get());
  }

  public static ChatsPresenter_Factory create(
      Provider<ConnectToCentrifugeUC> connectToCentrifugeUCProvider,
      Provider<GetChatsUC> getChatsUCProvider,
      Provider<Centrifuge> centrifugeProvider) {
    return new ChatsPresenter_Factory(
        connectToCentrifugeUCProvider, getChatsUCProvider, centrifugeProvider);
  }

  /**
   * Builds the presenter straight from ready values; the order matches the ChatsPresenter
   * constructor.
   */
  public static ChatsPresenter newInstance(
      ConnectToCentrifugeUC connectToCentrifugeUC, GetChatsUC getChatsUC, Centrifuge centrifuge) {
    return new ChatsPresenter(connectToCentrifugeUC, getChatsUC, centrifuge);
  }
}
