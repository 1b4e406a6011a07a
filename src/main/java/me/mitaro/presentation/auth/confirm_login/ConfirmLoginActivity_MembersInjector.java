/*
 * Fills the confirm-login and resend-code presenter fields of a ConfirmLoginActivity. The
 * constructor stores two providers, and create merely calls it. injectMembers takes one instance
 * from each provider and passes it to the matching static setter, which assigns the field directly
 * and can be called on its own.
 */
package me.mitaro.presentation.auth.confirm_login;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.auth.resend_code.ResendCodePresenter;

public final class ConfirmLoginActivity_MembersInjector implements MembersInjector<ConfirmLoginActivity> {
  private final Provider<ConfirmLoginPresenter> confirmLoginPresenterProvider;

  private final Provider<ResendCodePresenter> resendCodePresenterProvider;

  public ConfirmLoginActivity_MembersInjector(
      Provider<ConfirmLoginPresenter> confirmLoginPresenterProvider,
      Provider<ResendCodePresenter> resendCodePresenterProvider) {
    this.confirmLoginPresenterProvider = confirmLoginPresenterProvider;
    this.resendCodePresenterProvider = resendCodePresenterProvider;
  }

  public static MembersInjector<ConfirmLoginActivity> create(
      Provider<ConfirmLoginPresenter> confirmLoginPresenterProvider,
      Provider<ResendCodePresenter> resendCodePresenterProvider) {
    return new ConfirmLoginActivity_MembersInjector(confirmLoginPresenterProvider, resendCodePresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmLoginActivity instance) {
    // The confirm-login presenter is fetched and assigned before the resend-code one; if this
    // first get throws, neither field is assigned.
    injectConfirmLoginPresenter(instance, confirmLoginPresenterProvider.get());
    injectResendCodePresenter(instance, resendCodePresenterProvider.get());
  }

  public static void injectConfirmLoginPresenter(ConfirmLoginActivity instance,
      ConfirmLoginPresenter confirmLoginPresenter) {
    instance.confirmLoginPresenter = confirmLoginPresenter;
  }

  public static void injectResendCodePresenter(ConfirmLoginActivity instance,
      ResendCodePresenter resendCodePresenter) {
    instance.resendCodePresenter = resendCodePresenter;
  }
}
