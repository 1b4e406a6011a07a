/*
 * Fills the resetPasswordPresenter field of a ResetPasswordActivity that already exists, rather
 * than constructing the activity. injectMembers fetches a presenter from the stored provider and
 * hands it to the static injectResetPasswordPresenter, which any caller can also use to set the
 * field directly.
 */
package me.mitaro.presentation.auth.reset_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector
    implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    this.resetPasswordPresenterProvider = resetPasswordPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(resetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    injectResetPasswordPresenter(instance, resetPasswordPresenterProvider.get());
  }

  public static void injectResetPasswordPresenter(ResetPasswordActivity instance,
      ResetPasswordPresenter resetPasswordPresenter) {
    // Plain field write with no null check, so a null presenter is stored as given.
    instance.resetPasswordPresenter = resetPasswordPresenter;
  }
}
