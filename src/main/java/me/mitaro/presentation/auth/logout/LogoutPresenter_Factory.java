/*
 * Builds LogoutPresenter objects from a LogoutUC provider: get asks the provider each time and
 * passes the use case to newInstance, which only calls the presenter constructor, so every get
 * call yields a new presenter.
 */
package me.mitaro.presentation.auth.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.LogoutUC;

public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final Provider<LogoutUC> logoutUCProvider;

  public LogoutPresenter_Factory(Provider<LogoutUC> logoutUCProvider) {
    this.logoutUCProvider = logoutUCProvider;
  }

  @Override
  public LogoutPresenter get() {
    return newInstance(logoutUCProvider.get());
  }

  public static LogoutPresenter_Factory create(Provider<LogoutUC> logoutUCProvider) {
    return new LogoutPresenter_Factory(logoutUCProvider);
  }

  public static LogoutPresenter newInstance(LogoutUC logoutUC) {
    return new LogoutPresenter(logoutUC);
  }
}
