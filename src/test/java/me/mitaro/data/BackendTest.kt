package me.mitaro.data

import android.app.Application
import android.content.Context
import com.orhanobut.hawk.Hawk
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import me.mitaro.App
import me.mitaro.data.app.datasources.AppLocalDataSource
import me.mitaro.data.app.datasources.prefs.AppSharedPrefs
import me.mitaro.data.app.repository.AppRepositoryImpl
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.data.merchant.api.MerchantApi
import me.mitaro.data.merchant.api.RefreshApi
import me.mitaro.data.merchant.datasources.MerchantLocalDataSource
import me.mitaro.data.merchant.datasources.MerchantRemoteDataSource
import me.mitaro.data.merchant.datasources.prefs.MerchantSharedPrefs
import me.mitaro.data.merchant.repository.MerchantRepositoryImpl
import me.mitaro.data.support.ResponseInterceptor
import me.mitaro.di.components.AppComponent
import me.mitaro.di.modules.NetworkModule
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.usecases.AuthWithHashAndCodeUC
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.CheckAccessToSignInUC
import me.mitaro.domain.usecases.GetCategoriesUC
import me.mitaro.domain.usecases.RefreshTokensUC
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The merchant repository as the modules build it, against a local server; the default client
 * keeps its ResponseInterceptor, App.appComponent hands out this repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {

    private val server = MockWebServer()
    private lateinit var remote: MerchantRemoteDataSource
    private lateinit var repository: MerchantRepositoryImpl
    private lateinit var appRepository: AppRepositoryImpl

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Hawk.init(context).build()
        val converter = NetworkModule.gsonConverterFactory(NetworkModule.gson())
        fun retrofit(client: OkHttpClient) =
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(converter).client(client).build()
        val merchantApi = retrofit(OkHttpClient.Builder().addInterceptor(ResponseInterceptor()).build()).create(MerchantApi::class.java)
        val refreshApi = retrofit(OkHttpClient()).create(RefreshApi::class.java)
        val prefs = { name: String -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }
        remote = MerchantRemoteDataSource(merchantApi, refreshApi)
        repository = MerchantRepositoryImpl(
            remote,
            MerchantLocalDataSource(MerchantSharedPrefs(prefs("MERCHANT_PREFERENCES")))
        )
        appRepository = AppRepositoryImpl(AppLocalDataSource(AppSharedPrefs(prefs("APP_PREFERENCES"))))
        App.appComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "merchantRepository" -> repository
                "refreshTokenUC" -> RefreshTokensUC(repository, appRepository)
                else -> null
            }
        } as AppComponent
    }

    @After
    fun tearDown() = server.shutdown()

    private fun answer(json: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(json))

    @Test
    fun validateReturnsDataOfSuccessfulAnswer() = runBlocking {
        answer("""{"is_successful": true, "data": [{"id": 1, "title": "Almaty"}]}""")
        assertEquals("Almaty", repository.getTowns().single().title)
    }

    @Test
    fun validateThrowsBackendErrorWithItsCodeAndMessage() = runBlocking {
        answer("""{"is_successful": false, "error_code": 404, "message": "No voucher", "data": null}""")
        val e = runCatching { repository.getVoucher(5) }.exceptionOrNull() as BackendResponseException
        assertEquals(404, e.code)
        assertEquals("No voucher", e.message)
    }

    @Test
    fun validateThrowsOnEmptyBody() = runBlocking {
        answer("", 500)
        val e = runCatching { repository.getTowns() }.exceptionOrNull() as BackendResponseException
        assertNull(e.code)
    }

    @Test
    fun signInOfMerchantStoresTokensAndFirstPartner() = runBlocking {
        answer("""{"is_successful": true, "data": {"token": "access-1", "refresh_token": "refresh-1"}}""")
        answer("""{"is_successful": true, "data": {"is_merchant": true}}""")
        answer("""{"is_successful": true, "data": [{"id": 7, "title": "Shop"}]}""")
        val tokens = AuthWithHashAndCodeUC(repository, appRepository).runOnBackground(AuthWithHashAndCodeUC.Params("hash", "1234", null))
        assertTrue(CheckAccessToSignInUC(repository).runOnBackground(CheckAccessToSignInUC.Params(tokens)))

        assertEquals("grant_type=hash_and_code", server.takeRequest().body.readUtf8().split('&')[1])
        assertEquals("access-1", server.takeRequest().getHeader("Authorization"))
        assertTrue(repository.isAuthorized)
        assertEquals("access-1", Hawk.get<String>(MerchantLocalDataSource.TOKEN))
        assertEquals(7, repository.partnerId)
        assertTrue(repository.hasSinglePartner())
    }

    @Test
    fun expiredTokenIsRefreshedAndRequestRetriedWithNewOne() = runBlocking {
        Hawk.put(MerchantLocalDataSource.TOKEN, "old")
        Hawk.put(MerchantLocalDataSource.REFRESH_TOKEN, "refresh-1")
        answer("""{"is_successful": false, "error_code": 401, "message": "expired"}""")
        answer("""{"is_successful": true, "data": {"token": "new", "refresh_token": "refresh-2"}}""")
        answer("""{"is_successful": true, "data": {"is_merchant": true}}""")

        assertTrue(remote.isMerchant("old").isMerchant)

        assertEquals("old", server.takeRequest().getHeader("Authorization"))
        assertEquals("client_id=YOUR_CLIENT_ID&grant_type=refresh_token&refresh_token=refresh-1",
            server.takeRequest().body.readUtf8())
        assertEquals("new", server.takeRequest().getHeader("Authorization"))
        assertEquals(Tokens("new", "refresh-2"), repository.tokens)
    }

    @Test
    fun categoriesKeepThoseWithSubcategoriesExceptIdTwoSortedByTitle() = runBlocking {
        answer("""{"is_successful": true, "data": [
            {"id": 3, "title": "Food", "sub_categories": [{"id": 30}]},
            {"id": 2, "title": "Beauty", "sub_categories": [{"id": 20}]},
            {"id": 4, "title": "Auto", "sub_categories": []},
            {"id": 5, "title": "Kids"},
            {"id": 6, "title": "Fitness", "sub_categories": [{"id": 60}]}]}""")
        val categories = GetCategoriesUC(repository).runOnBackground(BaseUC.None())
        assertEquals(listOf(6, 3), categories.map { it.id })
        assertEquals("/mobileapi/v5/categories?town_id=1", server.takeRequest().path)
    }
}
