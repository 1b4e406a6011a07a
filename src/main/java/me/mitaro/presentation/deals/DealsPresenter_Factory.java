/*
 * Builds DealsPresenter objects by taking a GetDealsUC from its provider and passing it to the
 * DealsPresenter constructor. get() does this on each call, while newInstance skips the provider
 * for callers that already hold a use case.
 */
package me.mitaro.presentation.deals;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetDealsUC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DealsPresenter_Factory implements Factory<DealsPresenter> {
  private final Provider<GetDealsUC> getDealsUCProvider;

  public DealsPresenter_Factory(Provider<GetDealsUC> getDealsUCProvider) {
    this.getDealsUCProvider = getDealsUCProvider;
  }

  @Override
  public DealsPresenter get() {
    return newInstance(getDealsUCProvider.get());
  }

  public static DealsPresenter_Factory create(Provider<GetDealsUC> getDealsUCProvider) {
    return new DealsPresenter_Factory(getDealsUCProvider);
  }

  public static DealsPresenter newInstance(GetDealsUC getDealsUC) {
    return new DealsPresenter(getDealsUC);
  }
}
