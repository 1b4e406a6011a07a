/*
 * Supplies RefreshTokensUC instances that depend on both a MerchantRepository and an
 * AppRepository. It keeps one provider for each and resolves them together when an instance is
 * requested.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.app.AppRepository;
import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class RefreshTokensUC_Factory implements Factory<RefreshTokensUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public RefreshTokensUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * The merchant repository is fetched before the app repository because arguments are evaluated
   * left to right. The results go to newInstance in the same order as the constructor's
   * parameters, and each call builds a new RefreshTokensUC.
   */
  @Override
  public RefreshTokensUC get() {
    return newInstance(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static RefreshTokensUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new RefreshTokensUC_Factory(merchantRepositoryProvider, appRepositoryProvider);
  }

  /**
   * Builds the use case straight from already resolved repositories, with the merchant repository
   * first.
   */
  public static RefreshTokensUC newInstance(MerchantRepository merchantRepository,
      AppRepository appRepository) {
    return new RefreshTokensUC(merchantRepository, appRepository);
  }
}
