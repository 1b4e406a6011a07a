/*
 * Builds ConfirmLoginPresenter objects from three use cases: auth with hash and code, sign-in
 * access check and push-token sync. The constructor, or create, stores one provider for each. get
 * pulls a value from all three on every call and forwards them to newInstance, which calls the
 * presenter's constructor with them in the same order.
 */
package me.mitaro.presentation.auth.confirm_login;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.AuthWithHashAndCodeUC;
import me.mitaro.domain.usecases.CheckAccessToSignInUC;
import me.mitaro.domain.usecases.SyncPushTokenUC;

public final class ConfirmLoginPresenter_Factory implements Factory<ConfirmLoginPresenter> {
  private final Provider<AuthWithHashAndCodeUC> authWithHashAndCodeUCProvider;

  private final Provider<CheckAccessToSignInUC> checkAccessToSignInUCProvider;

  private final Provider<SyncPushTokenUC> syncPushTokenUCProvider;

  public ConfirmLoginPresenter_Factory(
      Provider<AuthWithHashAndCodeUC> authWithHashAndCodeUCProvider,
      Provider<CheckAccessToSignInUC> checkAccessToSignInUCProvider,
      Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    this.authWithHashAndCodeUCProvider = authWithHashAndCodeUCProvider;
    this.checkAccessToSignInUCProvider = checkAccessToSignInUCProvider;
    this.syncPushTokenUCProvider = syncPushTokenUCProvider;
  }

  @Override
  public ConfirmLoginPresenter get() {
    // Java evaluates these arguments left to right, so the auth provider is asked first and an
    // exception from it means the other two providers are never called.
    return newInstance(authWithHashAndCodeUCProvider.get(), checkAccessToSignInUCProvider.get(), syncPushTokenUCProvider.get());
  }

  public static ConfirmLoginPresenter_Factory create(
      Provider<AuthWithHashAndCodeUC> authWithHashAndCodeUCProvider,
      Provider<CheckAccessToSignInUC> checkAccessToSignInUCProvider,
      Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    return new ConfirmLoginPresenter_Factory(authWithHashAndCodeUCProvider, checkAccessToSignInUCProvider, syncPushTokenUCProvider);
  }

  public static ConfirmLoginPresenter newInstance(AuthWithHashAndCodeUC authWithHashAndCodeUC,
      CheckAccessToSignInUC checkAccessToSignInUC, SyncPushTokenUC syncPushTokenUC) {
    return new ConfirmLoginPresenter(authWithHashAndCodeUC, checkAccessToSignInUC, syncPushTokenUC);
  }
}
