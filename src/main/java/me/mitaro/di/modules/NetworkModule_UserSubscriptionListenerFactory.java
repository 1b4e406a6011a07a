/*
 * Exposes NetworkModule.INSTANCE.userSubscriptionListener() as a Factory with no dependencies.
 * create() shares a single lazily built factory, while each get() reaches the module again, so any
 * sharing of the listener is decided there, and a null return is turned into a
 * NullPointerException.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.mitaro.data.chat.ws.UserSubscriptionListener;

public final class NetworkModule_UserSubscriptionListenerFactory
    implements Factory<UserSubscriptionListener> {
  @Override
  public UserSubscriptionListener get() {
    return userSubscriptionListener();
  }

  public static NetworkModule_UserSubscriptionListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSubscriptionListener userSubscriptionListener() {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.userSubscriptionListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialized on first access through create(); JVM class-initialization rules make it a
   * one-time, thread-safe step.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_UserSubscriptionListenerFactory INSTANCE =
        new NetworkModule_UserSubscriptionListenerFactory();
  }
}
