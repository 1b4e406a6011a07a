/*
 * Supplies SendPartnershipProposalUC instances for dependency injection. It stores a
 * MerchantRepository provider and constructs the use case from it when requested.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class SendPartnershipProposalUC_Factory implements Factory<SendPartnershipProposalUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  public SendPartnershipProposalUC_Factory(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  /**
   * Each call resolves the provider anew and returns a new SendPartnershipProposalUC. The static
   * create method does the same work as calling the public constructor directly.
   */
  @Override
  public SendPartnershipProposalUC get() {
    return newInstance(merchantRepositoryProvider.get());
  }

  public static SendPartnershipProposalUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new SendPartnershipProposalUC_Factory(merchantRepositoryProvider);
  }

  public static SendPartnershipProposalUC newInstance(MerchantRepository merchantRepository) {
    return new SendPartnershipProposalUC(merchantRepository);
  }
}
