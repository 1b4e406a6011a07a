/*
 * Constructs a GetCategoriesUC from a MerchantRepository held behind a provider. Each get()
 * queries the provider anew and returns a new instance, so any sharing depends on the repository's
 * own binding.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetCategoriesUC_Factory implements Factory<GetCategoriesUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetCategoriesUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public GetCategoriesUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetCategoriesUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetCategoriesUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Both get() and external callers construct through this method, passing the repository
   * unchanged.
   */
  public static GetCategoriesUC newInstance(MerchantRepository merchantRepository) {
    return new GetCategoriesUC(merchantRepository);
  }
}
