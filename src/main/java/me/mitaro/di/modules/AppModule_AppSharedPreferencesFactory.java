/*
 * Supplies an AppSharedPrefs by taking a SharedPreferences from its provider and passing it to
 * AppModule.appSharedPreferences. Each get call asks the provider again, so whether one
 * SharedPreferences is shared depends on that provider.
 */
package me.mitaro.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.app.datasources.prefs.AppSharedPrefs;

public final class AppModule_AppSharedPreferencesFactory implements Factory<AppSharedPrefs> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_AppSharedPreferencesFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppSharedPrefs get() {
    return appSharedPreferences(module, sharedPreferencesProvider.get());
  }

  public static AppModule_AppSharedPreferencesFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_AppSharedPreferencesFactory(module, sharedPreferencesProvider);
  }

  /**
   * Callable without a factory instance when the SharedPreferences is already at hand;
   * checkNotNull turns a null module result into a NullPointerException with the given message.
   */
  public static AppSharedPrefs appSharedPreferences(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.appSharedPreferences(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
