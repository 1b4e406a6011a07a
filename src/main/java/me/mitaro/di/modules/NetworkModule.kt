/*
 * Dagger module that builds the app's networking objects as singletons: one Gson with its
 * converter factory, two OkHttp client and Retrofit pairs, and a Centrifuge socket client. The
 * default client runs requests through the request, user-agent, logging and response interceptors,
 * adds Stetho as a network interceptor and uses a disk cache. The refresh client keeps only the
 * user-agent, logging and Stetho interceptors and has no cache. Both Retrofit instances take the
 * String bound under BASE_URL_NAME, and each picks its client through a matching Named qualifier.
 * The one HttpLoggingInterceptor instance is shared by both clients and the Centrifuge options.
 */
package me.mitaro.di.modules

import android.app.Application

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.github.bratara.centrifuge.ClientEventListener
import io.github.bratara.centrifuge.ClientOptions

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import me.mitaro.data.chat.ws.Centrifuge
import me.mitaro.data.chat.ws.CentrifugeConnectionListener
import me.mitaro.data.chat.ws.UserSubscriptionListener
import me.mitaro.data.support.RequestInterceptor
import me.mitaro.data.support.ResponseInterceptor
import me.mitaro.data.support.UserAgentInterceptor

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(
    includes = [AppModule::class]
)
object NetworkModule {

    /**
     * Cache of CACHE_SIZE_IN_BYTES in the app cache directory; only the default client uses it.
     */
    @Provides
    @Singleton
    fun cache(application: Application) = Cache(application.cacheDir, CACHE_SIZE_IN_BYTES)

    /**
     * serializeNulls writes null fields instead of dropping them. The naming policy applies only
     * to fields without SerializedName, so an unannotated mimeType would become mime_type, while
     * Attachment keeps "mimeType". Date fields use DATE_FORMAT with a 24-hour clock.
     */
    @Provides
    @Singleton
    fun gson(): Gson = GsonBuilder()
        .serializeNulls()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat(DATE_FORMAT)
        .create()

    @Provides
    @Singleton
    fun gsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * Level NONE makes this interceptor log nothing, although it stays in both client chains and
     * in the Centrifuge options.
     */
    @Provides
    @Singleton
    fun httpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.NONE)

    @Provides
    @Singleton
    fun requestInterceptor(): RequestInterceptor = RequestInterceptor()

    @Provides
    @Singleton
    fun responseInterceptor(): ResponseInterceptor = ResponseInterceptor()

    @Provides
    @Singleton
    fun userAgentInterceptor(): UserAgentInterceptor = UserAgentInterceptor()

    @Provides
    @Singleton
    fun stethoInterceptor(): StethoInterceptor = StethoInterceptor()

    /**
     * Application interceptors run in the order they are added, so a request passes
     * requestInterceptor first. Responses come back in reverse order, so responseInterceptor sees
     * a response first. Stetho, as a network interceptor, sees only real network exchanges, not
     * cache hits. Each timeout is 60 s.
     */
    @Named(DEFAULT_OK_HTTP_CLIENT_NAME)
    @Provides
    @Singleton
    fun defaultOkHttpClient(
        cache: Cache,
        requestInterceptor: RequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        responseInterceptor: ResponseInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        stethoInterceptor: StethoInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_WRITE_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(READ_WRITE_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(requestInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(responseInterceptor)
        .addNetworkInterceptor(stethoInterceptor)
        .cache(cache)
        .build()

    /**
     * Uses the default client through its qualifier; removing the Named annotation would make the
     * OkHttpClient binding ambiguous.
     */
    @Named(DEFAULT_RETROFIT_NAME)
    @Provides
    @Singleton
    fun defaultRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        @Named(DEFAULT_OK_HTTP_CLIENT_NAME)
        okHttpClient: OkHttpClient,
        @Named(NetworkModule.BASE_URL_NAME)
        baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(gsonConverterFactory)
        .client(okHttpClient)
        .build()

    /**
     * Has no RequestInterceptor, ResponseInterceptor or cache, so calls made through this client
     * skip whatever those add or check.
     */
    @Named(REFRESH_OK_HTTP_CLIENT_NAME)
    @Provides
    @Singleton
    fun refreshOkHttpClient(
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        stethoInterceptor: StethoInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_WRITE_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(READ_WRITE_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addNetworkInterceptor(stethoInterceptor)
        .build()

    /**
     * Same converter and base URL as the default Retrofit, but paired with the refresh client.
     */
    @Named(REFRESH_RETROFIT_NAME)
    @Provides
    @Singleton
    fun refreshRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        @Named(REFRESH_OK_HTTP_CLIENT_NAME)
        okHttpClient: OkHttpClient,
        @Named(NetworkModule.BASE_URL_NAME)
        baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(gsonConverterFactory)
        .client(okHttpClient)
        .build()
    
    @Provides
    @Singleton
    fun userSubscriptionListener(): UserSubscriptionListener = UserSubscriptionListener()
    
    /**
     * Binds the ClientEventListener type to CentrifugeConnectionListener, so Centrifuge receives
     * that implementation.
     */
    @Provides
    @Singleton
    fun clientEventListener(): ClientEventListener = CentrifugeConnectionListener()
    
    @Provides
    @Singleton
    fun clientOptions(httpLoggingInterceptor: HttpLoggingInterceptor): ClientOptions {
        val clientOptions = ClientOptions()
        // Both timeout and pingInterval are set to 10 * 1000 = 10000.
        clientOptions.timeout = 10 * 1000 //TODO change to constant
        clientOptions.pingInterval = 10 * 1000 //TODO change to constant
        // Reuses the singleton logging interceptor at level NONE, and library logs are also turned
        // off.
        clientOptions.setInterceptor(httpLoggingInterceptor)
        clientOptions.setLogsEnabled(false)
        return clientOptions
    }
    
    @Provides
    @Singleton
    fun centrifuge(
        clientOptions: ClientOptions,
        clientEventListener: ClientEventListener,
        userSubscriptionListener: UserSubscriptionListener
    ): Centrifuge = Centrifuge(
        clientOptions,
        clientEventListener,
        userSubscriptionListener
    )

    /**
     * These names are public so injection sites can use the same Named qualifiers.
     */
    const val BASE_URL_NAME = "BaseUrl"
    const val DEFAULT_OK_HTTP_CLIENT_NAME = "DefaultOkHttpClient"
    const val DEFAULT_RETROFIT_NAME = "DefaultRetrofit"
    const val REFRESH_OK_HTTP_CLIENT_NAME = "RefreshOkHttpClient"
    const val REFRESH_RETROFIT_NAME = "RefreshRetrofit"

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private const val CACHE_SIZE_IN_BYTES = (10 * 1024 * 1024).toLong()
    private const val DEFAULT_REQUEST_TIMEOUT = 60L
    /**
     * Read and write timeouts equal the connect timeout, 60 s each.
     */
    private const val READ_WRITE_REQUEST_TIMEOUT = DEFAULT_REQUEST_TIMEOUT

    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
}
