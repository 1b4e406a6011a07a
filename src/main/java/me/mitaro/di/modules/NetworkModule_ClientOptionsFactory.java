/*
 * Produces centrifuge ClientOptions from an HttpLoggingInterceptor via
 * NetworkModule.INSTANCE.clientOptions. The interceptor type is the one returned by the
 * HttpLoggingInterceptor factory in this package.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.bratara.centrifuge.ClientOptions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ClientOptionsFactory implements Factory<ClientOptions> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ClientOptionsFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public ClientOptions get() {
    // The interceptor is looked up again on every get(). Whether these options share an
    // interceptor with the HTTP client depends on how that Provider is scoped.
    return clientOptions(httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ClientOptionsFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ClientOptionsFactory(httpLoggingInterceptorProvider);
  }

  public static ClientOptions clientOptions(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null ClientOptions from the module throws NullPointerException here.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.clientOptions(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
