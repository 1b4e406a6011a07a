/*
 * Builds ChatPresenter objects from nine collaborators: seven use cases covering connecting to the
 * Centrifuge socket, loading messages, adding an operator, sending text and image messages,
 * marking messages read and loading the profile, plus the Centrifuge connection itself and a
 * Metrics object. The constructor and create store one provider per collaborator. get asks each
 * provider once, in a fixed order, and forwards the values to newInstance, which calls the
 * ChatPresenter constructor with the same order.
 */
package me.mitaro.presentation.chat.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.data.chat.ws.Centrifuge;
import me.mitaro.domain.usecases.AddOperatorUC;
import me.mitaro.domain.usecases.ConnectToCentrifugeUC;
import me.mitaro.domain.usecases.GetMessagesUC;
import me.mitaro.domain.usecases.GetProfileUC;
import me.mitaro.domain.usecases.MarkMessageReadUC;
import me.mitaro.domain.usecases.SendImagesMessageUC;
import me.mitaro.domain.usecases.SendMessageUC;
import me.mitaro.metrics.Metrics;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Each of the nine provider fields is set once in the constructor and read only inside get.
   */
  private final Provider<ConnectToCentrifugeUC> connectToCentrifugeUCProvider;

  private final Provider<GetMessagesUC> getMessagesUCProvider;

  private final Provider<AddOperatorUC> addOperatorUCProvider;

  private final Provider<SendMessageUC> sendMessageUCProvider;

  private final Provider<SendImagesMessageUC> sendImagesMessageUCProvider;

  private final Provider<MarkMessageReadUC> markMessageReadUCProvider;

  private final Provider<GetProfileUC> getProfileUCProvider;

  private final Provider<Centrifuge> centrifugeProvider;

  private final Provider<Metrics> metricsProvider;

  /**
   * The parameters are stored without null checks; a null provider fails only when get reaches it.
   */
  public ChatPresenter_Factory(
      Provider<ConnectToCentrifugeUC> connectToCentrifugeUCProvider,
      Provider<GetMessagesUC> getMessagesUCProvider,
      Provider<AddOperatorUC> addOperatorUCProvider,
      Provider<SendMessageUC> sendMessageUCProvider,
      Provider<SendImagesMessageUC> sendImagesMessageUCProvider,
      Provider<MarkMessageReadUC> markMessageReadUCProvider,
      Provider<GetProfileUC> getProfileUCProvider,
      Provider<Centrifuge> centrifugeProvider,
      Provider<Metrics> metricsProvider) {
    this.connectToCentrifugeUCProvider = connectToCentrifugeUCProvider;
    this.getMessagesUCProvider = getMessagesUCProvider;
    this.addOperatorUCProvider = addOperatorUCProvider;
    this.sendMessageUCProvider = sendMessageUCProvider;
    this.sendImagesMessageUCProvider = sendImagesMessageUCProvider;
    this.markMessageReadUCProvider = markMessageReadUCProvider;
    this.getProfileUCProvider = getProfileUCProvider;
    this.centrifugeProvider = centrifugeProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public ChatPresenter get() {
    // The providers are called left to right in this listed order. Each call to get yields a new
    // presenter, and any value a provider returns is passed through unchanged.
    return newInstance(
        connectToCentrifugeUCProvider.get(),
        getMessagesUCProvider.get(),
        addOperatorUCProvider.get(),
        sendMessageUCProvider.get(),
        sendImagesMessageUCProvider.get(),
        markMessageReadUCProvider.get(),
        getProfileUCProvider.get(),
        centrifugeProvider.get(),
        metricsProvider.get());
  }

  /**
   * Same effect as the public constructor; the nine arguments must keep this order.
   */
  public static ChatPresenter_Factory create(
      Provider<ConnectToCentrifugeUC> connectToCentrifugeUCProvider,
      Provider<GetMessagesUC> getMessagesUCProvider,
      Provider<AddOperatorUC> addOperatorUCProvider,
      Provider<SendMessageUC> sendMessageUCProvider,
      Provider<SendImagesMessageUC> sendImagesMessageUCProvider,
      Provider<MarkMessageReadUC> markMessageReadUCProvider,
      Provider<GetProfileUC> getProfileUCProvider,
      Provider<Centrifuge> centrifugeProvider,
      Provider<Metrics> metricsProvider) {
    return new ChatPresenter_Factory(
        connectToCentrifugeUCProvider,
        getMessagesUCProvider,
        addOperatorUCProvider,
        sendMessageUCProvider,
        sendImagesMessageUCProvider,
        markMessageReadUCProvider,
        getProfileUCProvider,
        centrifugeProvider,
        metricsProvider);
  }

  /**
   * Argument order must match the ChatPresenter constructor exactly. Reordering two parameters of
   * the same type would compile but swap them, and reordering parameters of different types would
   * fail to compile.
   */
  public static ChatPresenter newInstance(
      ConnectToCentrifugeUC connectToCentrifugeUC,
      GetMessagesUC getMessagesUC,
      AddOperatorUC addOperatorUC,
      SendMessageUC sendMessageUC,
      SendImagesMessageUC sendImagesMessageUC,
      MarkMessageReadUC markMessageReadUC,
      GetProfileUC getProfileUC,
      Centrifuge centrifuge,
      Metrics metrics) {
    return new ChatPresenter(
        connectToCentrifugeUC,
        getMessagesUC,
        addOperatorUC,
        sendMessageUC,
        sendImagesMessageUC,
        markMessageReadUC,
        getProfileUC,
        centrifuge,
        metrics);
  }
}
