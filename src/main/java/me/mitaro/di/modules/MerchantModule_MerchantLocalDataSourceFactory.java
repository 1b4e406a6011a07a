/*
 * Supplies a MerchantLocalDataSource by resolving a MerchantSharedPrefs from its provider and
 * passing it to MerchantModule.merchantLocalDataSource. create stores the module and provider
 * without using them, so the prefs are first requested on get, and every later get requests them
 * again.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.merchant.datasources.MerchantLocalDataSource;
import me.mitaro.data.merchant.datasources.prefs.MerchantSharedPrefs;

public final class MerchantModule_MerchantLocalDataSourceFactory implements Factory<MerchantLocalDataSource> {
  private final MerchantModule module;

  private final Provider<MerchantSharedPrefs> merchantSharedPrefsProvider;

  public MerchantModule_MerchantLocalDataSourceFactory(MerchantModule module,
      Provider<MerchantSharedPrefs> merchantSharedPrefsProvider) {
    this.module = module;
    this.merchantSharedPrefsProvider = merchantSharedPrefsProvider;
  }

  @Override
  public MerchantLocalDataSource get() {
    return merchantLocalDataSource(module, merchantSharedPrefsProvider.get());
  }

  public static MerchantModule_MerchantLocalDataSourceFactory create(MerchantModule module,
      Provider<MerchantSharedPrefs> merchantSharedPrefsProvider) {
    return new MerchantModule_MerchantLocalDataSourceFactory(module, merchantSharedPrefsProvider);
  }

  public static MerchantLocalDataSource merchantLocalDataSource(MerchantModule instance,
      MerchantSharedPrefs merchantSharedPrefs) {
    // The check keeps a null data source from reaching consumers: a null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.merchantLocalDataSource(merchantSharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
