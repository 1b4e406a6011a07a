/*
 * Supplies the base URL string by resolving an AppRepository from its provider and passing it to
 * AppModule.baseUrl. Each get call asks the provider and the module again, so this class keeps no
 * copy of the string.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.domain.repository.app.AppRepository;

public final class AppModule_BaseUrlFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<AppRepository> appRepositoryProvider;

  public AppModule_BaseUrlFactory(AppModule module,
      Provider<AppRepository> appRepositoryProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public String get() {
    return baseUrl(module, appRepositoryProvider.get());
  }

  public static AppModule_BaseUrlFactory create(AppModule module,
      Provider<AppRepository> appRepositoryProvider) {
    return new AppModule_BaseUrlFactory(module, appRepositoryProvider);
  }

  public static String baseUrl(AppModule instance, AppRepository appRepository) {
    // A null URL from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNull(instance.baseUrl(appRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
