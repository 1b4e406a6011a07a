/*
 * Provides the HttpLoggingInterceptor from NetworkModule.INSTANCE. The ClientOptions and default
 * OkHttpClient factories in this package take Providers of this same type.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return httpLoggingInterceptor();
  }

  public static NetworkModule_HttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor() {
    // Each call reaches the module afresh, and a null interceptor throws a NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.httpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory is created once, on the first create() call, through lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_HttpLoggingInterceptorFactory INSTANCE = new NetworkModule_HttpLoggingInterceptorFactory();
  }
}
