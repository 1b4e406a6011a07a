/*
 * Constructs AuthWithEmailAndPasswordUC from two repositories, a MerchantRepository and an
 * AppRepository, each held behind its own provider. get() resolves both providers on every call
 * and hands them to newInstance, which calls the constructor. This factory keeps no state beyond
 * the two providers, so each call yields a new use case.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.app.AppRepository;
import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class AuthWithEmailAndPasswordUC_Factory
    implements Factory<AuthWithEmailAndPasswordUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public AuthWithEmailAndPasswordUC_Factory(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public AuthWithEmailAndPasswordUC get() {
    // Arguments are evaluated left to right, so the merchant repository is resolved before the app
    // repository; that matches the constructor's parameter order.
    return newInstance(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static AuthWithEmailAndPasswordUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new AuthWithEmailAndPasswordUC_Factory(merchantRepositoryProvider, appRepositoryProvider);
  }

  /**
   * Usable directly when both repositories are already at hand, skipping the providers.
   */
  public static AuthWithEmailAndPasswordUC newInstance(
      MerchantRepository merchantRepository, AppRepository appRepository) {
    return new AuthWithEmailAndPasswordUC(merchantRepository, appRepository);
  }
}
