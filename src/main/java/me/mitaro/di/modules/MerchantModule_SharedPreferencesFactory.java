/*
 * Turns the Application into a SharedPreferences object through MerchantModule.sharedPreferences.
 * The result has the same type as the Provider that the MerchantSharedPreferences factory in this
 * package takes as input.
 */
package me.mitaro.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final MerchantModule module;

  private final Provider<Application> applicationProvider;

  public MerchantModule_SharedPreferencesFactory(MerchantModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application comes from its Provider on every call, so the factory keeps no Application
    // reference of its own beyond that Provider.
    return sharedPreferences(module, applicationProvider.get());
  }

  public static MerchantModule_SharedPreferencesFactory create(MerchantModule module,
      Provider<Application> applicationProvider) {
    return new MerchantModule_SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences sharedPreferences(MerchantModule instance,
      Application application) {
    // A null SharedPreferences from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.sharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
