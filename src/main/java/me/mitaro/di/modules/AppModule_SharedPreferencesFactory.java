/*
 * Supplies SharedPreferences by resolving the Application from its provider and passing it to
 * AppModule.sharedPreferences. get repeats both steps each time, so this class keeps no instance
 * of its own.
 */
package me.mitaro.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_SharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_SharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences sharedPreferences(AppModule instance, Application application) {
    // Throws NullPointerException when the module yields null, so consumers never receive a null
    // SharedPreferences from this factory.
    return Preconditions.checkNotNull(instance.sharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
