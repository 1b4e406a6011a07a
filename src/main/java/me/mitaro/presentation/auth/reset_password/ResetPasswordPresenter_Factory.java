/*
 * Creates ResetPasswordPresenter objects through its no-argument constructor, since the presenter
 * takes no dependencies. create returns the single shared factory held in InstanceHolder, which
 * the JVM initializes on first access.
 */
package me.mitaro.presentation.auth.reset_password;

import dagger.internal.Factory;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  @Override
  public ResetPasswordPresenter get() {
    return newInstance();
  }

  public static ResetPasswordPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordPresenter newInstance() {
    return new ResetPasswordPresenter();
  }

  private static final class InstanceHolder {
    private static final ResetPasswordPresenter_Factory INSTANCE = new ResetPasswordPresenter_Factory();
  }
}
