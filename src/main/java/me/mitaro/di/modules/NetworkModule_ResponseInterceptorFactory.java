/*
 * Wraps NetworkModule.INSTANCE.responseInterceptor() in a dependency-free Factory; get() and the
 * static method both reach the module, and a null result throws a NullPointerException.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.mitaro.data.support.ResponseInterceptor;

public final class NetworkModule_ResponseInterceptorFactory
    implements Factory<ResponseInterceptor> {
  @Override
  public ResponseInterceptor get() {
    return responseInterceptor();
  }

  public static NetworkModule_ResponseInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseInterceptor responseInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.responseInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialized on the first read of INSTANCE, once and thread-safely by the JVM, so create()
   * always hands back the same factory object.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ResponseInterceptorFactory INSTANCE =
        new NetworkModule_ResponseInterceptorFactory();
  }
}
