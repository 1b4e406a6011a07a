/*
 * Supplies an AppRepository by resolving an AppLocalDataSource from its provider and handing it to
 * AppModule.appRepository. create only stores the module and provider, so nothing is built until
 * get, and each get repeats both steps.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.app.datasources.AppLocalDataSource;
import me.mitaro.domain.repository.app.AppRepository;

public final class AppModule_AppRepositoryFactory implements Factory<AppRepository> {
  private final AppModule module;

  private final Provider<AppLocalDataSource> appLocalDataSourceProvider;

  public AppModule_AppRepositoryFactory(AppModule module,
      Provider<AppLocalDataSource> appLocalDataSourceProvider) {
    this.module = module;
    this.appLocalDataSourceProvider = appLocalDataSourceProvider;
  }

  @Override
  public AppRepository get() {
    return appRepository(module, appLocalDataSourceProvider.get());
  }

  public static AppModule_AppRepositoryFactory create(AppModule module,
      Provider<AppLocalDataSource> appLocalDataSourceProvider) {
    return new AppModule_AppRepositoryFactory(module, appLocalDataSourceProvider);
  }

  /**
   * The static form lets a caller that already holds a data source skip the provider; a null
   * result throws NullPointerException.
   */
  public static AppRepository appRepository(AppModule instance,
      AppLocalDataSource appLocalDataSource) {
    return Preconditions.checkNotNull(instance.appRepository(appLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
