/*
 * Builds ResendCodeUC objects for injection by passing a MerchantRepository, looked up through a
 * stored provider, to the use case constructor.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class ResendCodeUC_Factory implements Factory<ResendCodeUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public ResendCodeUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * The lookup is deferred to this call, and each call returns its own ResendCodeUC instance
   * instead of a shared one.
   */
  @Override
  public ResendCodeUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static ResendCodeUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new ResendCodeUC_Factory(merchantRepositoryProvider);
  }

  public static ResendCodeUC newInstance(MerchantRepository merchantRepository) {
    return new ResendCodeUC(merchantRepository);
  }
}
