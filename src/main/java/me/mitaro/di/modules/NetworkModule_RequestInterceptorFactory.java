/*
 * Exposes NetworkModule.INSTANCE.requestInterceptor() as a Factory with no dependencies; each
 * get() calls the module and null-checks the result.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.mitaro.data.support.RequestInterceptor;

public final class NetworkModule_RequestInterceptorFactory implements Factory<RequestInterceptor> {
  @Override
  public RequestInterceptor get() {
    return requestInterceptor();
  }

  public static NetworkModule_RequestInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestInterceptor requestInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.requestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder once, on the first access to INSTANCE from create(), which
   * gives a lazy singleton factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_RequestInterceptorFactory INSTANCE =
        new NetworkModule_RequestInterceptorFactory();
  }
}
