/*
 * Supplies GetPartnersUC instances by pairing a MerchantRepository provider with the use case
 * constructor. Both create and the public constructor only store that provider.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetPartnersUC_Factory implements Factory<GetPartnersUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetPartnersUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * Each call asks the provider for a repository at that moment and wraps it in a new
   * GetPartnersUC, so this factory keeps no instance.
   */
  @Override
  public GetPartnersUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetPartnersUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetPartnersUC_Factory(merchantRepositoryProvider);
  }

  public static GetPartnersUC newInstance(MerchantRepository merchantRepository) {
    return new GetPartnersUC(merchantRepository);
  }
}
