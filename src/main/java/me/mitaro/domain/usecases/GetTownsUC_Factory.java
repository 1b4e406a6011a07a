/*
 * Supplies GetTownsUC instances by drawing a MerchantRepository from a stored provider and passing
 * it to the use case constructor.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetTownsUC_Factory implements Factory<GetTownsUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetTownsUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * Nothing is memoized: each call fetches the repository again and constructs a fresh GetTownsUC
   * around it.
   */
  @Override
  public GetTownsUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetTownsUC_Factory create(Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetTownsUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Builds the use case from an already resolved repository, skipping the provider.
   */
  public static GetTownsUC newInstance(MerchantRepository merchantRepository) {
    return new GetTownsUC(merchantRepository);
  }
}
