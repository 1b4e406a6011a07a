/*
 * Builds a MerchantRepository by asking MerchantModule to combine a remote and a local merchant
 * data source. A caller gets the factory from create() or the constructor. Each get() then takes
 * one value from each data-source Provider and passes them, with the stored module, to the static
 * merchantRepository method, which rejects a null result.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.merchant.datasources.MerchantLocalDataSource;
import me.mitaro.data.merchant.datasources.MerchantRemoteDataSource;
import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class MerchantModule_MerchantRepositoryFactory implements Factory<MerchantRepository> {
  private final MerchantModule module;

  private final Provider<MerchantRemoteDataSource> merchantRemoteDataSourceProvider;

  private final Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider;

  public MerchantModule_MerchantRepositoryFactory(
      MerchantModule module,
      Provider<MerchantRemoteDataSource> merchantRemoteDataSourceProvider,
      Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider) {
    this.module = module;
    this.merchantRemoteDataSourceProvider = merchantRemoteDataSourceProvider;
    this.merchantLocalDataSourceProvider = merchantLocalDataSourceProvider;
  }

  @Override
  public MerchantRepository get() {
    // Java evaluates arguments left to right, so the remote source's Provider is asked before the
    // local one. Both lookups run again on every get(), because this class caches no repository.
    return merchantRepository(module, merchantRemoteDataSourceProvider.get(), merchantLocalDataSourceProvider.get());
  }

  public static MerchantModule_MerchantRepositoryFactory create(MerchantModule module,
      Provider<MerchantRemoteDataSource> merchantRemoteDataSourceProvider,
      Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider) {
    return new MerchantModule_MerchantRepositoryFactory(module, merchantRemoteDataSourceProvider, merchantLocalDataSourceProvider);
  }

  /**
   * Static entry point that lets a caller who already holds both data sources skip the Providers
   * and still get the same null check.
   */
  public static MerchantRepository merchantRepository(MerchantModule instance,
      MerchantRemoteDataSource merchantRemoteDataSource,
      MerchantLocalDataSource merchantLocalDataSource) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null repository fails here instead of reaching injected code.
    return Preconditions.checkNotNull(instance.merchantRepository(merchantRemoteDataSource, merchantLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
