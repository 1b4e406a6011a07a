/*
 * Creates GetProfileUC objects on demand, taking the MerchantRepository from a stored provider
 * rather than holding a repository itself.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetProfileUC_Factory implements Factory<GetProfileUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetProfileUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * The provider is queried on every call, and whatever it returns goes into a newly constructed
   * GetProfileUC.
   */
  @Override
  public GetProfileUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetProfileUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetProfileUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the use case directly here, without going
   * through the provider.
   */
  public static GetProfileUC newInstance(MerchantRepository merchantRepository) {
    return new GetProfileUC(merchantRepository);
  }
}
