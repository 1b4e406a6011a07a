/*
 * Fills the dealsPresenter field of a DealsFragment that already exists, taking the value from the
 * provider stored at construction. The static create and injectDealsPresenter methods let a caller
 * build the injector or set the field directly without a provider.
 */
package me.mitaro.presentation.deals;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DealsFragment_MembersInjector implements MembersInjector<DealsFragment> {
  private final Provider<DealsPresenter> dealsPresenterProvider;

  public DealsFragment_MembersInjector(Provider<DealsPresenter> dealsPresenterProvider) {
    this.dealsPresenterProvider = dealsPresenterProvider;
  }

  public static MembersInjector<DealsFragment> create(
      Provider<DealsPresenter> dealsPresenterProvider) {
    return new DealsFragment_MembersInjector(dealsPresenterProvider);
  }

  @Override
  public void injectMembers(DealsFragment instance) {
    // The provider is asked on every call, so whether repeated injections share one presenter
    // depends on how that provider is scoped.
    injectDealsPresenter(instance, dealsPresenterProvider.get());
  }

  public static void injectDealsPresenter(DealsFragment instance, DealsPresenter dealsPresenter) {
    instance.dealsPresenter = dealsPresenter;
  }
}
