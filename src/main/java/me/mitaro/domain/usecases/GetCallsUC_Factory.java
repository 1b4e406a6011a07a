/*
 * Supplies GetCallsUC by resolving a MerchantRepository from its provider and passing it to the
 * constructor. A new use case is built on every get(), and the factory caches nothing.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetCallsUC_Factory implements Factory<GetCallsUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetCallsUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public GetCallsUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetCallsUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetCallsUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Usable without a provider when a repository is already available; get() funnels into it.
   */
  public static GetCallsUC newInstance(MerchantRepository merchantRepository) {
    return new GetCallsUC(merchantRepository);
  }
}
