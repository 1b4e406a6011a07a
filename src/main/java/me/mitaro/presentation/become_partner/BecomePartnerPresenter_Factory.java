/*
 * Builds BecomePartnerPresenter objects around a SendPartnershipProposalUC. get takes a use case
 * from the stored provider and passes it to newInstance, which calls the presenter constructor.
 * create wraps the provider in a new factory, just as the public constructor does.
 */
package me.mitaro.presentation.become_partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.SendPartnershipProposalUC;

public final class BecomePartnerPresenter_Factory implements Factory<BecomePartnerPresenter> {
  private final Provider<SendPartnershipProposalUC> sendPartnershipProposalUCProvider;

  public BecomePartnerPresenter_Factory(
      Provider<SendPartnershipProposalUC> sendPartnershipProposalUCProvider) {
    this.sendPartnershipProposalUCProvider = sendPartnershipProposalUCProvider;
  }

  @Override
  public BecomePartnerPresenter get() {
    return newInstance(sendPartnershipProposalUCProvider.get());
  }

  public static BecomePartnerPresenter_Factory create(
      Provider<SendPartnershipProposalUC> sendPartnershipProposalUCProvider) {
    return new BecomePartnerPresenter_Factory(sendPartnershipProposalUCProvider);
  }

  public static BecomePartnerPresenter newInstance(
      SendPartnershipProposalUC sendPartnershipProposalUC) {
    // Needs no provider, so a presenter can be built from a ready use case.
    return new BecomePartnerPresenter(sendPartnershipProposalUC);
  }
}
