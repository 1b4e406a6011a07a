/*
 * Supplies an OkHttpClient by pulling three interceptors from their providers and passing them to
 * NetworkModule.INSTANCE.refreshOkHttpClient. Control runs from get() to the static
 * refreshOkHttpClient and then into the module. The module's result passes a null check before it
 * is returned, so a null from the module fails here with a NullPointerException and never reaches
 * callers.
 */
package me.mitaro.di.modules;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.support.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_RefreshOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The providers themselves are stored, not their values; each get() queries them again, so
   * whether interceptors are shared depends on how those providers are bound.
   */
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public NetworkModule_RefreshOkHttpClientFactory(
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the user-agent provider is queried first and the
    // Stetho provider last.
    return refreshOkHttpClient(
        userAgentInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get(),
        stethoInterceptorProvider.get());
  }

  public static NetworkModule_RefreshOkHttpClientFactory create(
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    return new NetworkModule_RefreshOkHttpClientFactory(
        userAgentInterceptorProvider, httpLoggingInterceptorProvider, stethoInterceptorProvider);
  }

  public static OkHttpClient refreshOkHttpClient(
      UserAgentInterceptor userAgentInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      StethoInterceptor stethoInterceptor) {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.refreshOkHttpClient(
            userAgentInterceptor, httpLoggingInterceptor, stethoInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
