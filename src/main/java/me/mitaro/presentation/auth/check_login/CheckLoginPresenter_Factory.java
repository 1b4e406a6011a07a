/*
 * Builds CheckLoginPresenter objects, each from a CheckLoginUC taken from the stored provider. get
 * asks the provider on every call and delegates to newInstance, so each get call constructs a new
 * presenter; newInstance can also be used directly with a use case already in hand.
 */
package me.mitaro.presentation.auth.check_login;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.CheckLoginUC;

public final class CheckLoginPresenter_Factory implements Factory<CheckLoginPresenter> {
  private final Provider<CheckLoginUC> checkLoginUCProvider;

  public CheckLoginPresenter_Factory(Provider<CheckLoginUC> checkLoginUCProvider) {
    this.checkLoginUCProvider = checkLoginUCProvider;
  }

  @Override
  public CheckLoginPresenter get() {
    return newInstance(checkLoginUCProvider.get());
  }

  public static CheckLoginPresenter_Factory create(Provider<CheckLoginUC> checkLoginUCProvider) {
    return new CheckLoginPresenter_Factory(checkLoginUCProvider);
  }

  public static CheckLoginPresenter newInstance(CheckLoginUC checkLoginUC) {
    return new CheckLoginPresenter(checkLoginUC);
  }
}
