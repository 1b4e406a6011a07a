/*
 * Supplies a MerchantApi by resolving a Retrofit from its provider and passing it to
 * MerchantModule.merchantApi. Each get call repeats both steps, and the static merchantApi method
 * can be used directly when a Retrofit is already available.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.merchant.api.MerchantApi;

import retrofit2.Retrofit;

public final class MerchantModule_MerchantApiFactory implements Factory<MerchantApi> {
  private final MerchantModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MerchantModule_MerchantApiFactory(MerchantModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MerchantApi get() {
    return merchantApi(module, retrofitProvider.get());
  }

  public static MerchantModule_MerchantApiFactory create(MerchantModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MerchantModule_MerchantApiFactory(module, retrofitProvider);
  }

  public static MerchantApi merchantApi(MerchantModule instance, Retrofit retrofit) {
    // A null MerchantApi from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.merchantApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
