/*
 * Supplies an AppLocalDataSource by taking an AppSharedPrefs from its provider and passing it to
 * AppModule.appLocalDataSource. The provider and the module method run again on each get call, so
 * whether one instance is reused depends on the provider and the module, not on this class.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.app.datasources.AppLocalDataSource;
import me.mitaro.data.app.datasources.prefs.AppSharedPrefs;

public final class AppModule_AppLocalDataSourceFactory implements Factory<AppLocalDataSource> {
  private final AppModule module;

  private final Provider<AppSharedPrefs> appSharedPrefsProvider;

  public AppModule_AppLocalDataSourceFactory(AppModule module,
      Provider<AppSharedPrefs> appSharedPrefsProvider) {
    this.module = module;
    this.appSharedPrefsProvider = appSharedPrefsProvider;
  }

  @Override
  public AppLocalDataSource get() {
    return appLocalDataSource(module, appSharedPrefsProvider.get());
  }

  public static AppModule_AppLocalDataSourceFactory create(AppModule module,
      Provider<AppSharedPrefs> appSharedPrefsProvider) {
    return new AppModule_AppLocalDataSourceFactory(module, appSharedPrefsProvider);
  }

  public static AppLocalDataSource appLocalDataSource(AppModule instance,
      AppSharedPrefs appSharedPrefs) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.appLocalDataSource(appSharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
