/*
 * Builds the chat Centrifuge object from three inputs, ClientOptions, a ClientEventListener and a
 * UserSubscriptionListener, all passed to NetworkModule.INSTANCE.centrifuge. The first two types
 * are also what the ClientOptions and ClientEventListener factories in this package return. A
 * Centrifuge request can therefore pull through them and, for the options, through the
 * HttpLoggingInterceptor factory.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.bratara.centrifuge.ClientEventListener;
import io.github.bratara.centrifuge.ClientOptions;

import javax.inject.Provider;

import me.mitaro.data.chat.ws.Centrifuge;
import me.mitaro.data.chat.ws.UserSubscriptionListener;

public final class NetworkModule_CentrifugeFactory implements Factory<Centrifuge> {
  private final Provider<ClientOptions> clientOptionsProvider;

  private final Provider<ClientEventListener> clientEventListenerProvider;

  private final Provider<UserSubscriptionListener> userSubscriptionListenerProvider;

  public NetworkModule_CentrifugeFactory(Provider<ClientOptions> clientOptionsProvider,
      Provider<ClientEventListener> clientEventListenerProvider,
      Provider<UserSubscriptionListener> userSubscriptionListenerProvider) {
    this.clientOptionsProvider = clientOptionsProvider;
    this.clientEventListenerProvider = clientEventListenerProvider;
    this.userSubscriptionListenerProvider = userSubscriptionListenerProvider;
  }

  @Override
  public Centrifuge get() {
    // The three Providers are resolved once per get(), in the order options, event listener,
    // subscription listener. Nothing is cached between calls in this class.
    return centrifuge(clientOptionsProvider.get(), clientEventListenerProvider.get(), userSubscriptionListenerProvider.get());
  }

  public static NetworkModule_CentrifugeFactory create(
      Provider<ClientOptions> clientOptionsProvider,
      Provider<ClientEventListener> clientEventListenerProvider,
      Provider<UserSubscriptionListener> userSubscriptionListenerProvider) {
    return new NetworkModule_CentrifugeFactory(clientOptionsProvider, clientEventListenerProvider, userSubscriptionListenerProvider);
  }

  public static Centrifuge centrifuge(ClientOptions clientOptions,
      ClientEventListener clientEventListener,
      UserSubscriptionListener userSubscriptionListener) {
    // The module receives the arguments in the same order as the parameters here; a null
    // Centrifuge throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.centrifuge(clientOptions, clientEventListener, userSubscriptionListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
