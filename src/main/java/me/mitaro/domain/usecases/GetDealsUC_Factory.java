/*
 * Supplies GetDealsUC by resolving a MerchantRepository from the stored provider. Each get()
 * builds a separate use case, and this factory keeps no instance between calls.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetDealsUC_Factory implements Factory<GetDealsUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetDealsUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public GetDealsUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetDealsUC_Factory create(Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetDealsUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Direct construction entry; get() routes through it, so both paths build the use case
   * identically.
   */
  public static GetDealsUC newInstance(MerchantRepository merchantRepository) {
    return new GetDealsUC(merchantRepository);
  }
}
