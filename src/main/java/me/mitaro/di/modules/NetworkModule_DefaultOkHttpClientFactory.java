/*
 * Assembles the default OkHttpClient from a Cache and five interceptors: request, HTTP logging,
 * response, user agent and Stetho. The constructor stores six Providers, and each get() resolves
 * every one of them once, passing the results in a fixed order to
 * NetworkModule.INSTANCE.defaultOkHttpClient. The Cache and HttpLoggingInterceptor types match the
 * cache and logging factories in this package, so building a client can pull an Application
 * through the cache factory.
 */
package me.mitaro.di.modules;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.support.RequestInterceptor;
import me.mitaro.data.support.ResponseInterceptor;
import me.mitaro.data.support.UserAgentInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_DefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get() runs, and
   * constructing this factory never builds the cache or any interceptor.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public NetworkModule_DefaultOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: cache, request, logging, response, user agent,
    // Stetho. If any Provider throws, the later ones are not called and no client is built.
    return defaultOkHttpClient(cacheProvider.get(), requestInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), responseInterceptorProvider.get(), userAgentInterceptorProvider.get(), stethoInterceptorProvider.get());
  }

  /**
   * Each Provider has a distinct type parameter, so passing them in the wrong position fails to
   * compile rather than wiring the wrong interceptor.
   */
  public static NetworkModule_DefaultOkHttpClientFactory create(Provider<Cache> cacheProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    return new NetworkModule_DefaultOkHttpClientFactory(cacheProvider, requestInterceptorProvider, httpLoggingInterceptorProvider, responseInterceptorProvider, userAgentInterceptorProvider, stethoInterceptorProvider);
  }

  public static OkHttpClient defaultOkHttpClient(Cache cache,
      RequestInterceptor requestInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      ResponseInterceptor responseInterceptor,
      UserAgentInterceptor userAgentInterceptor, StethoInterceptor stethoInterceptor) {
    // The argument order here mirrors the module method's parameters, and a null client triggers a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.defaultOkHttpClient(cache, requestInterceptor, httpLoggingInterceptor, responseInterceptor, userAgentInterceptor, stethoInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
