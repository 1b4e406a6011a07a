/*
 * Builds SetHostUC objects from an AppRepository that is fetched through a provider at request
 * time.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.app.AppRepository;

public final class SetHostUC_Factory implements Factory<SetHostUC> {
  private final Provider<AppRepository> appRepositoryProvider;

  public SetHostUC_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * No instance is retained, so each call constructs a separate SetHostUC around whatever the
   * provider returns at that moment.
   */
  @Override
  public SetHostUC get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static SetHostUC_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new SetHostUC_Factory(appRepositoryProvider);
  }

  public static SetHostUC newInstance(AppRepository appRepository) {
    return new SetHostUC(appRepository);
  }
}
