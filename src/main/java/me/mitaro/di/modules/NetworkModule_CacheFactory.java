/*
 * Creates the okhttp3 Cache from the Application through the shared NetworkModule.INSTANCE. Unlike
 * the MerchantModule and MetricsModule factories, it stores no module and takes only an
 * Application Provider.
 */
package me.mitaro.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_CacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return cache(applicationProvider.get());
  }

  public static NetworkModule_CacheFactory create(Provider<Application> applicationProvider) {
    return new NetworkModule_CacheFactory(applicationProvider);
  }

  public static Cache cache(Application application) {
    // Null from NetworkModule.cache raises a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.cache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
