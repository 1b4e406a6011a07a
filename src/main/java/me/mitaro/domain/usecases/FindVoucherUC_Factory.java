/*
 * Builds a FindVoucherUC from a MerchantRepository obtained through the stored provider. get()
 * resolves the provider on each call and constructs a new use case, holding nothing between calls.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class FindVoucherUC_Factory implements Factory<FindVoucherUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public FindVoucherUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public FindVoucherUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static FindVoucherUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new FindVoucherUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Direct construction entry; get() delegates here, so both paths build the use case the same
   * way.
   */
  public static FindVoucherUC newInstance(MerchantRepository merchantRepository) {
    return new FindVoucherUC(merchantRepository);
  }
}
