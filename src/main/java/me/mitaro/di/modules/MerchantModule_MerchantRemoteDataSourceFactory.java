/*
 * Supplies a MerchantRemoteDataSource built by MerchantModule.merchantRemoteDataSource from a
 * MerchantApi and a RefreshApi, each taken from its own provider. Both providers are only stored
 * until get, which resolves them and calls the module on every call.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.merchant.api.MerchantApi;
import me.mitaro.data.merchant.api.RefreshApi;
import me.mitaro.data.merchant.datasources.MerchantRemoteDataSource;

public final class MerchantModule_MerchantRemoteDataSourceFactory implements Factory<MerchantRemoteDataSource> {
  private final MerchantModule module;

  private final Provider<MerchantApi> merchantApiProvider;

  private final Provider<RefreshApi> refreshApiProvider;

  public MerchantModule_MerchantRemoteDataSourceFactory(MerchantModule module,
      Provider<MerchantApi> merchantApiProvider, Provider<RefreshApi> refreshApiProvider) {
    this.module = module;
    this.merchantApiProvider = merchantApiProvider;
    this.refreshApiProvider = refreshApiProvider;
  }

  @Override
  public MerchantRemoteDataSource get() {
    // Arguments are evaluated left to right, so MerchantApi is resolved before RefreshApi; if the
    // first provider throws, the second is never called.
    return merchantRemoteDataSource(module, merchantApiProvider.get(), refreshApiProvider.get());
  }

  public static MerchantModule_MerchantRemoteDataSourceFactory create(MerchantModule module,
      Provider<MerchantApi> merchantApiProvider, Provider<RefreshApi> refreshApiProvider) {
    return new MerchantModule_MerchantRemoteDataSourceFactory(module, merchantApiProvider, refreshApiProvider);
  }

  public static MerchantRemoteDataSource merchantRemoteDataSource(MerchantModule instance,
      MerchantApi merchantApi, RefreshApi refreshApi) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.merchantRemoteDataSource(merchantApi, refreshApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
