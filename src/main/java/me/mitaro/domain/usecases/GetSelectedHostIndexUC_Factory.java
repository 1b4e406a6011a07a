/*
 * Builds GetSelectedHostIndexUC objects from an AppRepository obtained through a provider. The
 * injection graph decides which repository instance is passed in.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.app.AppRepository;

public final class GetSelectedHostIndexUC_Factory implements Factory<GetSelectedHostIndexUC> {
  private final Provider<AppRepository> appRepositoryProvider;

  public GetSelectedHostIndexUC_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * The repository lookup happens here on each request rather than in the constructor, and a new
   * use case is returned every time. A provider that throws means no use case is built.
   */
  @Override
  public GetSelectedHostIndexUC get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static GetSelectedHostIndexUC_Factory create(
      Provider<AppRepository> appRepositoryProvider) {
    return new GetSelectedHostIndexUC_Factory(appRepositoryProvider);
  }

  public static GetSelectedHostIndexUC newInstance(AppRepository appRepository) {
    return new GetSelectedHostIndexUC(appRepository);
  }
}
