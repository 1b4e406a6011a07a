/*
 * Builds PublicProfilesPresenter objects from a GetPublicProfilesUC provider. get asks the
 * provider once per call and passes the result to newInstance. create and the constructor both
 * just store the provider, and newInstance can take an existing use case without any provider.
 */
package me.mitaro.presentation.auth.public_profiles;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetPublicProfilesUC;

public final class PublicProfilesPresenter_Factory implements Factory<PublicProfilesPresenter> {
  private final Provider<GetPublicProfilesUC> getPublicProfilesUCProvider;

  public PublicProfilesPresenter_Factory(Provider<GetPublicProfilesUC> getPublicProfilesUCProvider) {
    this.getPublicProfilesUCProvider = getPublicProfilesUCProvider;
  }

  @Override
  public PublicProfilesPresenter get() {
    return newInstance(getPublicProfilesUCProvider.get());
  }

  public static PublicProfilesPresenter_Factory create(
      Provider<GetPublicProfilesUC> getPublicProfilesUCProvider) {
    return new PublicProfilesPresenter_Factory(getPublicProfilesUCProvider);
  }

  public static PublicProfilesPresenter newInstance(GetPublicProfilesUC getPublicProfilesUC) {
    return new PublicProfilesPresenter(getPublicProfilesUC);
  }
}
