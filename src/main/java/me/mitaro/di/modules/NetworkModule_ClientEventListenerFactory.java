/*
 * Hands out a ClientEventListener from NetworkModule.INSTANCE.clientEventListener. The factory has
 * no dependencies and is stateless, so create() gives every caller the same factory object.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.bratara.centrifuge.ClientEventListener;

public final class NetworkModule_ClientEventListenerFactory implements Factory<ClientEventListener> {
  @Override
  public ClientEventListener get() {
    return clientEventListener();
  }

  public static NetworkModule_ClientEventListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientEventListener clientEventListener() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.clientEventListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so exactly one
   * factory is built, even if the first calls to create() run concurrently.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ClientEventListenerFactory INSTANCE = new NetworkModule_ClientEventListenerFactory();
  }
}
