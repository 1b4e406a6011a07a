/*
 * Fills the requestCodePresenter field of a PublicProfilesActivity. create just calls the
 * constructor to store the provider. injectMembers asks it for a presenter on every call and hands
 * that to the static setter, which assigns the field directly.
 */
package me.mitaro.presentation.auth.public_profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.auth.request_code.RequestCodePresenter;

public final class PublicProfilesActivity_MembersInjector implements MembersInjector<PublicProfilesActivity> {
  private final Provider<RequestCodePresenter> requestCodePresenterProvider;

  public PublicProfilesActivity_MembersInjector(
      Provider<RequestCodePresenter> requestCodePresenterProvider) {
    this.requestCodePresenterProvider = requestCodePresenterProvider;
  }

  public static MembersInjector<PublicProfilesActivity> create(
      Provider<RequestCodePresenter> requestCodePresenterProvider) {
    return new PublicProfilesActivity_MembersInjector(requestCodePresenterProvider);
  }

  @Override
  public void injectMembers(PublicProfilesActivity instance) {
    injectRequestCodePresenter(instance, requestCodePresenterProvider.get());
  }

  public static void injectRequestCodePresenter(PublicProfilesActivity instance,
      RequestCodePresenter requestCodePresenter) {
    // Injecting the same activity again overwrites the field, leaving whichever presenter came
    // last.
    instance.requestCodePresenter = requestCodePresenter;
  }
}
