/*
 * Creates RequestCodeUC objects from a MerchantRepository and an AppRepository, each supplied
 * lazily through its own stored provider.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.app.AppRepository;
import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class RequestCodeUC_Factory implements Factory<RequestCodeUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public RequestCodeUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * Both providers are asked on every call, merchant first, and a new RequestCodeUC is built from
   * the pair.
   */
  @Override
  public RequestCodeUC get() {
    return newInstance(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static RequestCodeUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new RequestCodeUC_Factory(merchantRepositoryProvider, appRepositoryProvider);
  }

  /**
   * Builds the use case straight from already resolved repositories, bypassing the providers. The
   * argument order must match the constructor, with the merchant repository first and the app
   * repository second.
   */
  public static RequestCodeUC newInstance(MerchantRepository merchantRepository,
      AppRepository appRepository) {
    return new RequestCodeUC(merchantRepository, appRepository);
  }
}
