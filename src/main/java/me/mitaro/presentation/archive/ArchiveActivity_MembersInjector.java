/*
 * Sets the dealsPresenter field of an ArchiveActivity from a provider of DealsPresenter. create
 * wraps the provider in an injector, and injectMembers routes one presenter through the static
 * setter.
 */
package me.mitaro.presentation.archive;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.deals.DealsPresenter;

public final class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
  private final Provider<DealsPresenter> dealsPresenterProvider;

  public ArchiveActivity_MembersInjector(Provider<DealsPresenter> dealsPresenterProvider) {
    this.dealsPresenterProvider = dealsPresenterProvider;
  }

  public static MembersInjector<ArchiveActivity> create(
      Provider<DealsPresenter> dealsPresenterProvider) {
    return new ArchiveActivity_MembersInjector(dealsPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveActivity instance) {
    // The provider is asked again on every injectMembers call, so whether activities share one
    // presenter depends on that provider.
    injectDealsPresenter(instance, dealsPresenterProvider.get());
  }

  public static void injectDealsPresenter(
      ArchiveActivity instance, DealsPresenter dealsPresenter) {
    instance.dealsPresenter = dealsPresenter;
  }
}
