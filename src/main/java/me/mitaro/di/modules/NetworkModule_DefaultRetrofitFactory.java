/*
 * Builds the default Retrofit instance from a GsonConverterFactory, an OkHttpClient and a base URL
 * string, forwarding all three to NetworkModule.INSTANCE.defaultRetrofit. The first two types are
 * produced by the GsonConverterFactory and DefaultOkHttpClient factories in this package. The
 * String Provider is supplied from outside this class.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_DefaultRetrofitFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A plain Provider of String carries the base URL, and this class neither checks nor changes
   * that string, so its format is whatever the binding supplies.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_DefaultRetrofitFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Converter, client and URL are resolved in that order on every call, with no Retrofit cached
    // here.
    return defaultRetrofit(gsonConverterFactoryProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_DefaultRetrofitFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_DefaultRetrofitFactory(gsonConverterFactoryProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit defaultRetrofit(
      GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient,
      String baseUrl) {
    // A null Retrofit from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.defaultRetrofit(gsonConverterFactory, okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
