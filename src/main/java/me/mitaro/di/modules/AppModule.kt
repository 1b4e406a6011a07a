/*
 * Provides the app-level bindings. The Application comes from the constructor, and the private app
 * preferences are wrapped as AppSharedPrefs, then AppLocalDataSource, then AppRepositoryImpl. The
 * base URL is taken from that repository's host.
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
import me.mitaro.data.app.datasources.AppLocalDataSource
import me.mitaro.data.app.datasources.prefs.AppSharedPrefs
import me.mitaro.data.app.repository.AppRepositoryImpl
import me.mitaro.domain.repository.app.AppRepository

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun application(): Application = application

    /**
     * The name keeps this SharedPreferences apart from the chat and merchant ones, which have the
     * same type.
     */
    @Provides
    @Singleton
    @Named("AppSharedPrefs")
    fun sharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(Constants.APP_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun appSharedPreferences(@Named("AppSharedPrefs") sharedPreferences: SharedPreferences): AppSharedPrefs {
        return AppSharedPrefs(sharedPreferences)
    }

    @Provides
    @Singleton
    fun appLocalDataSource(appSharedPrefs: AppSharedPrefs): AppLocalDataSource {
        return AppLocalDataSource(appSharedPrefs)
    }

    @Provides
    @Singleton
    fun appRepository(appLocalDataSource: AppLocalDataSource): AppRepository {
        return AppRepositoryImpl(appLocalDataSource)
    }

    @Provides
    @Singleton
    @Named(NetworkModule.BASE_URL_NAME)
    fun baseUrl(appRepository: AppRepository): String {
        return appRepository.host
    }
}
