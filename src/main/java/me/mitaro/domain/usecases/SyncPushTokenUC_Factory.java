/*
 * Creates SyncPushTokenUC objects around a MerchantRepository taken from a stored provider.
 * LogoutUC_Factory in this package also takes a SyncPushTokenUC provider as one of its inputs.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class SyncPushTokenUC_Factory implements Factory<SyncPushTokenUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public SyncPushTokenUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * Each call resolves the repository and builds a fresh SyncPushTokenUC, so nothing is cached
   * here.
   */
  @Override
  public SyncPushTokenUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static SyncPushTokenUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new SyncPushTokenUC_Factory(merchantRepositoryProvider);
  }

  public static SyncPushTokenUC newInstance(MerchantRepository merchantRepository) {
    return new SyncPushTokenUC(merchantRepository);
  }
}
