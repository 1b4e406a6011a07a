/*
 * Supplies a Retrofit instance by fetching a Gson converter factory, an OkHttpClient and a base
 * URL string from providers and passing them to NetworkModule.INSTANCE.refreshRetrofit. The static
 * refreshRetrofit can also be called directly with ready values. On both paths a null result is
 * rejected by checkNotNull, which throws a NullPointerException with the given message.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_RefreshRetrofitFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A plain String provider whose value is passed unchanged as the base URL argument.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_RefreshRetrofitFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each call queries all three providers and invokes the module again; this factory keeps no
    // built Retrofit of its own.
    return refreshRetrofit(
        gsonConverterFactoryProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_RefreshRetrofitFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_RefreshRetrofitFactory(
        gsonConverterFactoryProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit refreshRetrofit(
      GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.refreshRetrofit(gsonConverterFactory, okHttpClient, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
