/*
 * Builds SignInEmailPresenter objects from three use cases: email-and-password authentication, a
 * sign-in access check and push-token sync. get asks each stored provider in turn and passes the
 * results to newInstance, which forwards them unchanged and in the same order to the presenter
 * constructor. create is a static alias for the constructor, so code that holds the providers can
 * build the factory without new.
 */
package me.mitaro.presentation.auth.sign_in.email;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.AuthWithEmailAndPasswordUC;
import me.mitaro.domain.usecases.CheckAccessToSignInUC;
import me.mitaro.domain.usecases.SyncPushTokenUC;

public final class SignInEmailPresenter_Factory implements Factory<SignInEmailPresenter> {
  private final Provider<AuthWithEmailAndPasswordUC> authWithEmailAndPasswordUCProvider;

  private final Provider<CheckAccessToSignInUC> checkAccessToSignInUCProvider;

  private final Provider<SyncPushTokenUC> syncPushTokenUCProvider;

  public SignInEmailPresenter_Factory(
      Provider<AuthWithEmailAndPasswordUC> authWithEmailAndPasswordUCProvider,
      Provider<CheckAccessToSignInUC> checkAccessToSignInUCProvider,
      Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    this.authWithEmailAndPasswordUCProvider = authWithEmailAndPasswordUCProvider;
    this.checkAccessToSignInUCProvider = checkAccessToSignInUCProvider;
    this.syncPushTokenUCProvider = syncPushTokenUCProvider;
  }

  @Override
  public SignInEmailPresenter get() {
    // The providers are queried left to right on every call, so each presenter gets whatever
    // instances the providers return at that moment.
    return newInstance(authWithEmailAndPasswordUCProvider.get(), checkAccessToSignInUCProvider.get(), syncPushTokenUCProvider.get());
  }

  public static SignInEmailPresenter_Factory create(
      Provider<AuthWithEmailAndPasswordUC> authWithEmailAndPasswordUCProvider,
      Provider<CheckAccessToSignInUC> checkAccessToSignInUCProvider,
      Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    return new SignInEmailPresenter_Factory(authWithEmailAndPasswordUCProvider, checkAccessToSignInUCProvider, syncPushTokenUCProvider);
  }

  /**
   * Takes ready instances, so a caller can build a presenter without any providers.
   */
  public static SignInEmailPresenter newInstance(
      AuthWithEmailAndPasswordUC authWithEmailAndPasswordUC, CheckAccessToSignInUC checkAccessToSignInUC,
      SyncPushTokenUC syncPushTokenUC) {
    return new SignInEmailPresenter(authWithEmailAndPasswordUC, checkAccessToSignInUC, syncPushTokenUC);
  }
}
