/*
 * Produces a CheckAccessToSignInUC from a MerchantRepository that the stored provider supplies.
 * Every get() calls the provider again and builds a new use case, so the factory itself caches
 * nothing.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class CheckAccessToSignInUC_Factory implements Factory<CheckAccessToSignInUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public CheckAccessToSignInUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public CheckAccessToSignInUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static CheckAccessToSignInUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new CheckAccessToSignInUC_Factory(merchantRepositoryProvider);
  }

  /**
   * Direct construction entry; get() routes through here, so any change to how the use case is
   * built belongs in one place.
   */
  public static CheckAccessToSignInUC newInstance(MerchantRepository merchantRepository) {
    return new CheckAccessToSignInUC(merchantRepository);
  }
}
