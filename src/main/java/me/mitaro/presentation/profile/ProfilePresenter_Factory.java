/*
 * Supplies ProfilePresenter objects built around a GetProfileUC. get() fetches the use case from
 * the provider given to the constructor and hands it to newInstance. create is a static shortcut
 * to that constructor, and newInstance can be used alone when the use case is already at hand.
 */
package me.mitaro.presentation.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetProfileUC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<GetProfileUC> getProfileUCProvider;

  public ProfilePresenter_Factory(Provider<GetProfileUC> getProfileUCProvider) {
    this.getProfileUCProvider = getProfileUCProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(getProfileUCProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<GetProfileUC> getProfileUCProvider) {
    return new ProfilePresenter_Factory(getProfileUCProvider);
  }

  public static ProfilePresenter newInstance(GetProfileUC getProfileUC) {
    return new ProfilePresenter(getProfileUC);
  }
}
