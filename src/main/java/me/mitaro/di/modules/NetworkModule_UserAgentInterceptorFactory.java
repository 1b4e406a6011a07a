/*
 * Supplies a UserAgentInterceptor from NetworkModule.INSTANCE.userAgentInterceptor(). Because it
 * has no inputs, create() returns one shared instance, and every get() or direct static call goes
 * to the module and rejects a null with a NullPointerException.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.mitaro.data.support.UserAgentInterceptor;

public final class NetworkModule_UserAgentInterceptorFactory
    implements Factory<UserAgentInterceptor> {
  @Override
  public UserAgentInterceptor get() {
    return userAgentInterceptor();
  }

  public static NetworkModule_UserAgentInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAgentInterceptor userAgentInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.userAgentInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder defers building the singleton until create() first reads INSTANCE; the JVM runs
   * that initialization only once.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_UserAgentInterceptorFactory INSTANCE =
        new NetworkModule_UserAgentInterceptorFactory();
  }
}
