/*
 * Builds RequestCodePresenter objects from a RequestCodeUC provider. Each get call fetches a use
 * case from the provider and runs newInstance, which constructs a new presenter around it; create
 * only wraps the provider in a new factory.
 */
package me.mitaro.presentation.auth.request_code;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.RequestCodeUC;

public final class RequestCodePresenter_Factory implements Factory<RequestCodePresenter> {
  private final Provider<RequestCodeUC> requestCodeUCProvider;

  public RequestCodePresenter_Factory(Provider<RequestCodeUC> requestCodeUCProvider) {
    this.requestCodeUCProvider = requestCodeUCProvider;
  }

  @Override
  public RequestCodePresenter get() {
    return newInstance(requestCodeUCProvider.get());
  }

  public static RequestCodePresenter_Factory create(Provider<RequestCodeUC> requestCodeUCProvider) {
    return new RequestCodePresenter_Factory(requestCodeUCProvider);
  }

  public static RequestCodePresenter newInstance(RequestCodeUC requestCodeUC) {
    return new RequestCodePresenter(requestCodeUC);
  }
}
