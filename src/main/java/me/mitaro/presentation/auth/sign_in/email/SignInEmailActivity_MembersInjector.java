/*
 * Fills two fields of a SignInEmailActivity: signInPresenter and requestCodePresenter.
 * injectMembers asks each stored provider for a presenter and passes it to the matching static
 * setter, first the sign-in presenter and then the request-code presenter. Either setter can also
 * be called on its own to set just one field.
 */
package me.mitaro.presentation.auth.sign_in.email;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.auth.request_code.RequestCodePresenter;

public final class SignInEmailActivity_MembersInjector
    implements MembersInjector<SignInEmailActivity> {
  private final Provider<SignInEmailPresenter> signInPresenterProvider;

  private final Provider<RequestCodePresenter> requestCodePresenterProvider;

  public SignInEmailActivity_MembersInjector(Provider<SignInEmailPresenter> signInPresenterProvider,
      Provider<RequestCodePresenter> requestCodePresenterProvider) {
    this.signInPresenterProvider = signInPresenterProvider;
    this.requestCodePresenterProvider = requestCodePresenterProvider;
  }

  public static MembersInjector<SignInEmailActivity> create(
      Provider<SignInEmailPresenter> signInPresenterProvider,
      Provider<RequestCodePresenter> requestCodePresenterProvider) {
    return new SignInEmailActivity_MembersInjector(signInPresenterProvider,
        requestCodePresenterProvider);
  }

  @Override
  public void injectMembers(SignInEmailActivity instance) {
    // Each call asks both providers afresh, so injecting two activities queries each provider
    // twice.
    injectSignInPresenter(instance, signInPresenterProvider.get());
    injectRequestCodePresenter(instance, requestCodePresenterProvider.get());
  }

  /**
   * The setter writes the field directly, so SignInEmailActivity must expose both fields to this
   * package.
   */
  public static void injectSignInPresenter(SignInEmailActivity instance,
      SignInEmailPresenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }

  public static void injectRequestCodePresenter(SignInEmailActivity instance,
      RequestCodePresenter requestCodePresenter) {
    instance.requestCodePresenter = requestCodePresenter;
  }
}
