/*
 * Sets the two presenter fields of an existing ProfileActivity: its own ProfilePresenter and a
 * LogoutPresenter from the auth.logout package. Both providers are fixed at construction.
 * injectMembers asks each for a value and passes it to the matching static setter, profile first
 * and logout second.
 */
package me.mitaro.presentation.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.auth.logout.LogoutPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<LogoutPresenter> logoutPresenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider,
      Provider<LogoutPresenter> logoutPresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
    this.logoutPresenterProvider = logoutPresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<LogoutPresenter> logoutPresenterProvider) {
    return new ProfileActivity_MembersInjector(profilePresenterProvider, logoutPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // If the logout provider throws, the profile presenter has already been assigned, so a failed
    // injection can leave the activity only partly filled.
    injectProfilePresenter(instance, profilePresenterProvider.get());
    injectLogoutPresenter(instance, logoutPresenterProvider.get());
  }

  public static void injectProfilePresenter(ProfileActivity instance,
      ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectLogoutPresenter(ProfileActivity instance,
      LogoutPresenter logoutPresenter) {
    instance.logoutPresenter = logoutPresenter;
  }
}
