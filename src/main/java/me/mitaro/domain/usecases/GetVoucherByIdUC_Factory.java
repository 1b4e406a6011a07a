/*
 * Creates GetVoucherByIdUC objects for dependency injection. It holds a MerchantRepository
 * provider and builds the use case only when asked.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetVoucherByIdUC_Factory implements Factory<GetVoucherByIdUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetVoucherByIdUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * Each request resolves the provider and hands the result to newInstance. The repository is the
   * only argument needed to build the use case, so each call returns a new GetVoucherByIdUC.
   */
  @Override
  public GetVoucherByIdUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetVoucherByIdUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetVoucherByIdUC_Factory(merchantRepositoryProvider);
  }

  public static GetVoucherByIdUC newInstance(MerchantRepository merchantRepository) {
    return new GetVoucherByIdUC(merchantRepository);
  }
}
