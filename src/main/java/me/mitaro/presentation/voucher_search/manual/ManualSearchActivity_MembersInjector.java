/*
 * Injects a ManualSearchPresenter into a ManualSearchActivity's searchPresenter field.
 * injectMembers pulls a presenter from the held provider and passes it to the static
 * injectSearchPresenter, which callers can also use directly with a presenter they already hold.
 */
package me.mitaro.presentation.voucher_search.manual;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualSearchActivity_MembersInjector implements MembersInjector<ManualSearchActivity> {
  private final Provider<ManualSearchPresenter> searchPresenterProvider;

  public ManualSearchActivity_MembersInjector(Provider<ManualSearchPresenter> searchPresenterProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<ManualSearchActivity> create(Provider<ManualSearchPresenter> searchPresenterProvider) {
    return new ManualSearchActivity_MembersInjector(searchPresenterProvider);
  }

  @Override
  public void injectMembers(ManualSearchActivity instance) {
    // The injector keeps no presenter of its own, so each call asks the provider again.
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  public static void injectSearchPresenter(ManualSearchActivity instance,
      ManualSearchPresenter searchPresenter) {
    // The field is assigned directly, so it must be accessible from this package, and any
    // presenter already set is replaced.
    instance.searchPresenter = searchPresenter;
  }
}
