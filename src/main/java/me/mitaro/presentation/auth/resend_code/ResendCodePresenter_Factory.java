/*
 * Builds ResendCodePresenter objects: get pulls a ResendCodeUC from the stored provider and passes
 * it to newInstance, which calls the presenter constructor.
 */
package me.mitaro.presentation.auth.resend_code;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.ResendCodeUC;

public final class ResendCodePresenter_Factory implements Factory<ResendCodePresenter> {
  private final Provider<ResendCodeUC> resendCodeUCProvider;

  public ResendCodePresenter_Factory(Provider<ResendCodeUC> resendCodeUCProvider) {
    this.resendCodeUCProvider = resendCodeUCProvider;
  }

  @Override
  public ResendCodePresenter get() {
    // The provider is asked again on every call, so each presenter gets whatever that provider
    // returns at that moment.
    return newInstance(resendCodeUCProvider.get());
  }

  public static ResendCodePresenter_Factory create(Provider<ResendCodeUC> resendCodeUCProvider) {
    return new ResendCodePresenter_Factory(resendCodeUCProvider);
  }

  public static ResendCodePresenter newInstance(ResendCodeUC resendCodeUC) {
    return new ResendCodePresenter(resendCodeUC);
  }
}
