/*
 * Builds an ActivateVoucherUC from a MerchantRepository drawn from its provider. get() queries the
 * provider and constructs a new use case on every call, keeping no instance of its own.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class ActivateVoucherUC_Factory implements Factory<ActivateVoucherUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public ActivateVoucherUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public ActivateVoucherUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static ActivateVoucherUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new ActivateVoucherUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; get() delegates here, so both paths
   * construct the use case the same way.
   */
  public static ActivateVoucherUC newInstance(MerchantRepository merchantRepository) {
    return new ActivateVoucherUC(merchantRepository);
  }
}
