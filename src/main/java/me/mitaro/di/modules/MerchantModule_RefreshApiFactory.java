/*
 * Produces the RefreshApi by handing a Retrofit instance to MerchantModule.refreshApi. That
 * Retrofit is fetched from its Provider again on each get() call, and its type matches the default
 * Retrofit factory in this package.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.merchant.api.RefreshApi;

import retrofit2.Retrofit;

public final class MerchantModule_RefreshApiFactory implements Factory<RefreshApi> {
  private final MerchantModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MerchantModule_RefreshApiFactory(MerchantModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshApi get() {
    return refreshApi(module, retrofitProvider.get());
  }

  public static MerchantModule_RefreshApiFactory create(MerchantModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MerchantModule_RefreshApiFactory(module, retrofitProvider);
  }

  public static RefreshApi refreshApi(MerchantModule instance, Retrofit retrofit) {
    // Whatever the module builds from the given Retrofit is returned as is, except that null
    // raises a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.refreshApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
