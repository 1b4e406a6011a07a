/*
 * Produces DealsFilterPresenter instances by taking a GetDealsUC from the stored provider and
 * handing it to newInstance, which runs the presenter constructor.
 */
package me.mitaro.presentation.calls.deals_filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetDealsUC;

public final class DealsFilterPresenter_Factory implements Factory<DealsFilterPresenter> {
  private final Provider<GetDealsUC> getDealsUCProvider;

  public DealsFilterPresenter_Factory(Provider<GetDealsUC> getDealsUCProvider) {
    this.getDealsUCProvider = getDealsUCProvider;
  }

  @Override
  public DealsFilterPresenter get() {
    // Each call builds a fresh presenter, so callers do not share one instance through this
    // factory.
    return newInstance(getDealsUCProvider.get());
  }

  public static DealsFilterPresenter_Factory create(Provider<GetDealsUC> getDealsUCProvider) {
    return new DealsFilterPresenter_Factory(getDealsUCProvider);
  }

  public static DealsFilterPresenter newInstance(GetDealsUC getDealsUC) {
    return new DealsFilterPresenter(getDealsUC);
  }
}
