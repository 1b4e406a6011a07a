/*
 * Builds the merchant data layer from two Retrofit instances. MerchantApi comes from the default
 * instance and RefreshApi from the refresh instance, and both go into MerchantRemoteDataSource.
 * Merchant preferences are wrapped as MerchantSharedPrefs and then MerchantLocalDataSource.
 * MerchantRepositoryImpl joins the remote and local sources. All bindings are singletons per
 * component.
 */
package me.mitaro.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import me.mitaro.Constants
import me.mitaro.data.merchant.api.MerchantApi
import me.mitaro.data.merchant.api.RefreshApi
import me.mitaro.data.merchant.datasources.MerchantLocalDataSource
import me.mitaro.data.merchant.datasources.MerchantRemoteDataSource
import me.mitaro.data.merchant.datasources.prefs.MerchantSharedPrefs
import me.mitaro.data.merchant.repository.MerchantRepositoryImpl
import me.mitaro.domain.repository.merchant.MerchantRepository

import retrofit2.Retrofit

@Module(includes = [AppModule::class, NetworkModule::class])
class MerchantModule {
    @Provides
    @Singleton
    fun merchantApi(@Named(NetworkModule.DEFAULT_RETROFIT_NAME) retrofit: Retrofit): MerchantApi {
        return retrofit.create(MerchantApi::class.java)
    }

    /**
     * RefreshApi must use the REFRESH_RETROFIT_NAME instance, and binding it to the default one
     * would send its calls through the default client instead.
     */
    @Provides
    @Singleton
    fun refreshApi(@Named(NetworkModule.REFRESH_RETROFIT_NAME) retrofit: Retrofit): RefreshApi {
        return retrofit.create(RefreshApi::class.java)
    }

    @Provides
    @Singleton
    fun merchantRemoteDataSource(
        merchantApi: MerchantApi,
        refreshApi: RefreshApi,
    ): MerchantRemoteDataSource {
        return MerchantRemoteDataSource(merchantApi, refreshApi)
    }

    @Provides
    @Singleton
    @Named("MerchantSharedPrefs")
    fun sharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(Constants.MERCHANT_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun merchantSharedPreferences(@Named("MerchantSharedPrefs") sharedPreferences: SharedPreferences): MerchantSharedPrefs {
        return MerchantSharedPrefs(sharedPreferences)
    }

    @Provides
    @Singleton
    fun merchantLocalDataSource(merchantSharedPrefs: MerchantSharedPrefs): MerchantLocalDataSource {
        return MerchantLocalDataSource(merchantSharedPrefs)
    }

    @Provides
    @Singleton
    fun merchantRepository(
        merchantRemoteDataSource: MerchantRemoteDataSource,
        merchantLocalDataSource: MerchantLocalDataSource,
    ): MerchantRepository {
        // Arguments go remote first and then local, which is the opposite of ChatRepositoryImpl,
        // so copying one call into the other needs care.
        return MerchantRepositoryImpl(merchantRemoteDataSource, merchantLocalDataSource)
    }
}
