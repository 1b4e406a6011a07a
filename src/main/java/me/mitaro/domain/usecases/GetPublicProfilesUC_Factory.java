/*
 * Produces GetPublicProfilesUC instances for injection. The factory keeps only a
 * MerchantRepository provider and waits until an instance is requested before looking it up.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class GetPublicProfilesUC_Factory implements Factory<GetPublicProfilesUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public GetPublicProfilesUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * Routes through newInstance, so both ways of building the use case share one constructor call.
   * Every call yields a distinct object backed by whatever repository the provider returns at that
   * moment.
   */
  @Override
  public GetPublicProfilesUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static GetPublicProfilesUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new GetPublicProfilesUC_Factory(merchantRepositoryProvider);
  }

  public static GetPublicProfilesUC newInstance(MerchantRepository merchantRepository) {
    return new GetPublicProfilesUC(merchantRepository);
  }
}
