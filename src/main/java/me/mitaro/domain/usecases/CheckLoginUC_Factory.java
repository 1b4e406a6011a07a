/*
 * Creates a CheckLoginUC whose sole dependency, a MerchantRepository, comes from the stored
 * provider. Each get() resolves that provider and returns a new use case.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class CheckLoginUC_Factory implements Factory<CheckLoginUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public CheckLoginUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public CheckLoginUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static CheckLoginUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new CheckLoginUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold a MerchantRepository.
   */
  public static CheckLoginUC newInstance(MerchantRepository merchantRepository) {
    return new CheckLoginUC(merchantRepository);
  }
}
