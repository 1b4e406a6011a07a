/*
 * Wraps a Gson instance into a Retrofit GsonConverterFactory through
 * NetworkModule.INSTANCE.gsonConverterFactory. The Gson comes from a Provider whose type matches
 * the NetworkModule Gson factory in this package, and it is fetched anew on each get().
 */
package me.mitaro.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_GsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return gsonConverterFactory(gsonProvider.get());
  }

  public static NetworkModule_GsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new NetworkModule_GsonConverterFactoryFactory(gsonProvider);
  }

  public static GsonConverterFactory gsonConverterFactory(Gson gson) {
    // A null converter factory from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.gsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
