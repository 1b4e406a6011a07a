/*
 * Builds PartnersPresenter objects from a GetPartnersUC. The provider passed to the constructor is
 * stored and queried on every get(), so each presenter receives whatever instance that provider
 * hands out at that moment. newInstance is the shared construction step and can be called directly
 * with a use case.
 */
package me.mitaro.presentation.main.partners;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetPartnersUC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartnersPresenter_Factory implements Factory<PartnersPresenter> {
  private final Provider<GetPartnersUC> getPartnersUCProvider;

  public PartnersPresenter_Factory(Provider<GetPartnersUC> getPartnersUCProvider) {
    this.getPartnersUCProvider = getPartnersUCProvider;
  }

  @Override
  public PartnersPresenter get() {
    return newInstance(getPartnersUCProvider.get());
  }

  public static PartnersPresenter_Factory create(Provider<GetPartnersUC> getPartnersUCProvider) {
    return new PartnersPresenter_Factory(getPartnersUCProvider);
  }

  public static PartnersPresenter newInstance(GetPartnersUC getPartnersUC) {
    return new PartnersPresenter(getPartnersUC);
  }
}
