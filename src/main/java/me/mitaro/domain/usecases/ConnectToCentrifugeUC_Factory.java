/*
 * Builds a ConnectToCentrifugeUC from two providers: one yields a GetChatTokenUC, which
 * GetChatTokenUC_Factory in this package can create, and one yields a Centrifuge. get() resolves
 * both on every call and passes them to newInstance, so each call gives a new use case, built on
 * whatever the providers return.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.data.chat.ws.Centrifuge;

public final class ConnectToCentrifugeUC_Factory implements Factory<ConnectToCentrifugeUC> {
  private final Provider<GetChatTokenUC> getChatTokenUCProvider;

  private final Provider<Centrifuge> centrifugeProvider;

  public ConnectToCentrifugeUC_Factory(
      Provider<GetChatTokenUC> getChatTokenUCProvider,
      Provider<Centrifuge> centrifugeProvider) {
    this.getChatTokenUCProvider = getChatTokenUCProvider;
    this.centrifugeProvider = centrifugeProvider;
  }

  @Override
  public ConnectToCentrifugeUC get() {
    // Left-to-right evaluation asks for the token use case before the Centrifuge; the order
    // matches the constructor's parameters.
    return newInstance(getChatTokenUCProvider.get(), centrifugeProvider.get());
  }

  public static ConnectToCentrifugeUC_Factory create(
      Provider<GetChatTokenUC> getChatTokenUCProvider,
      Provider<Centrifuge> centrifugeProvider) {
    return new ConnectToCentrifugeUC_Factory(getChatTokenUCProvider, centrifugeProvider);
  }

  public static ConnectToCentrifugeUC newInstance(
      GetChatTokenUC getChatTokenUC, Centrifuge centrifuge) {
    return new ConnectToCentrifugeUC(getChatTokenUC, centrifuge);
  }
}
