/*
 * Supplies MerchantSharedPrefs by passing a SharedPreferences instance to
 * MerchantModule.merchantSharedPreferences, taking that instance from its Provider on every get().
 * The static method can also be called directly with a SharedPreferences already in hand. Both
 * paths end in the same null check.
 */
package me.mitaro.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.merchant.datasources.prefs.MerchantSharedPrefs;

public final class MerchantModule_MerchantSharedPreferencesFactory implements Factory<MerchantSharedPrefs> {
  private final MerchantModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MerchantModule_MerchantSharedPreferencesFactory(MerchantModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MerchantSharedPrefs get() {
    return merchantSharedPreferences(module, sharedPreferencesProvider.get());
  }

  public static MerchantModule_MerchantSharedPreferencesFactory create(MerchantModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MerchantModule_MerchantSharedPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static MerchantSharedPrefs merchantSharedPreferences(MerchantModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module method becomes a NullPointerException with the given message, and no
    // fallback object is produced.
    return Preconditions.checkNotNull(instance.merchantSharedPreferences(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
