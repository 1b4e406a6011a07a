/*
 * Fills the three presenter fields of a CheckLoginActivity: check-login, public-profiles and
 * request-code. The constructor, or the static create that just calls it, stores one provider per
 * field. injectMembers then asks each provider for an instance and passes it to the matching
 * static setter. The setters write the activity's fields directly, so they can also hand an
 * activity ready-made presenters without any providers.
 */
package me.mitaro.presentation.auth.check_login;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.auth.public_profiles.PublicProfilesPresenter;
import me.mitaro.presentation.auth.request_code.RequestCodePresenter;

public final class CheckLoginActivity_MembersInjector implements MembersInjector<CheckLoginActivity> {
  /**
   * Each provider field is final and set once in the constructor; a null provider is only noticed
   * when injectMembers calls get on it.
   */
  private final Provider<CheckLoginPresenter> checkLoginPresenterProvider;

  private final Provider<PublicProfilesPresenter> publicProfilesPresenterProvider;

  private final Provider<RequestCodePresenter> requestCodePresenterProvider;

  public CheckLoginActivity_MembersInjector(
      Provider<CheckLoginPresenter> checkLoginPresenterProvider,
      Provider<PublicProfilesPresenter> publicProfilesPresenterProvider,
      Provider<RequestCodePresenter> requestCodePresenterProvider) {
    this.checkLoginPresenterProvider = checkLoginPresenterProvider;
    this.publicProfilesPresenterProvider = publicProfilesPresenterProvider;
    this.requestCodePresenterProvider = requestCodePresenterProvider;
  }

  public static MembersInjector<CheckLoginActivity> create(
      Provider<CheckLoginPresenter> checkLoginPresenterProvider,
      Provider<PublicProfilesPresenter> publicProfilesPresenterProvider,
      Provider<RequestCodePresenter> requestCodePresenterProvider) {
    return new CheckLoginActivity_MembersInjector(checkLoginPresenterProvider, publicProfilesPresenterProvider, requestCodePresenterProvider);
  }

  @Override
  public void injectMembers(CheckLoginActivity instance) {
    // The three fields are set in this fixed order; if one provider's get throws, the later fields
    // stay unset on the activity.
    injectCheckLoginPresenter(instance, checkLoginPresenterProvider.get());
    injectPublicProfilesPresenter(instance, publicProfilesPresenterProvider.get());
    injectRequestCodePresenter(instance, requestCodePresenterProvider.get());
  }

  public static void injectCheckLoginPresenter(CheckLoginActivity instance,
      CheckLoginPresenter checkLoginPresenter) {
    instance.checkLoginPresenter = checkLoginPresenter;
  }

  public static void injectPublicProfilesPresenter(CheckLoginActivity instance,
      PublicProfilesPresenter publicProfilesPresenter) {
    instance.publicProfilesPresenter = publicProfilesPresenter;
  }

  public static void injectRequestCodePresenter(CheckLoginActivity instance,
      RequestCodePresenter requestCodePresenter) {
    instance.requestCodePresenter = requestCodePresenter;
  }
}
