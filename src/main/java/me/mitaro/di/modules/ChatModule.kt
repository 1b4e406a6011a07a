/*
 * Builds the chat data layer. Chat preferences flow through ChatSharedPrefs into
 * ChatLocalDataSource, and a ChatApi made by the default Retrofit feeds ChatRemoteDataSource. Both
 * sources are joined in ChatRepositoryImpl. Including AppModule and NetworkModule supplies the
 * Application and the Retrofit these providers need. Every binding is a singleton, so one
 * repository and one API proxy exist per component.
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
import me.mitaro.data.chat.api.ChatApi
import me.mitaro.data.chat.datasources.ChatLocalDataSource
import me.mitaro.data.chat.datasources.ChatRemoteDataSource
import me.mitaro.data.chat.datasources.prefs.ChatSharedPrefs
import me.mitaro.data.chat.repository.ChatRepositoryImpl
import me.mitaro.domain.repository.chat.ChatRepository

import retrofit2.Retrofit

@Module(includes = [AppModule::class, NetworkModule::class])
class ChatModule {
    @Singleton
    @Provides
    @Named("ChatSharedPrefs")
    fun sharedPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(Constants.CHAT_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun chatSharedPrefs(@Named("ChatSharedPrefs") sharedPrefs: SharedPreferences): ChatSharedPrefs {
        return ChatSharedPrefs(sharedPrefs)
    }

    @Singleton
    @Provides
    fun chatLocalDataSource(chatSharedPrefs: ChatSharedPrefs): ChatLocalDataSource {
        return ChatLocalDataSource(chatSharedPrefs)
    }

    @Singleton
    @Provides
    fun chatApi(@Named(NetworkModule.DEFAULT_RETROFIT_NAME) retrofit: Retrofit): ChatApi {
        return retrofit.create(ChatApi::class.java)
    }

    @Singleton
    @Provides
    fun chatRemoteDataSource(chatApi: ChatApi): ChatRemoteDataSource {
        return ChatRemoteDataSource(chatApi)
    }

    @Singleton
    @Provides
    fun chatRepository(
        chatLocalDataSource: ChatLocalDataSource,
        chatRemoteDataSource: ChatRemoteDataSource
    ): ChatRepository {
        // Local comes before remote here, the reverse of the merchant repository's argument order.
        return ChatRepositoryImpl(chatLocalDataSource, chatRemoteDataSource)
    }
}
