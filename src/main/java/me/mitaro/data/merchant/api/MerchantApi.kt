/*
 * Declares the Retrofit endpoints the merchant app calls, each a suspend function that returns the
 * raw Retrofit Response around a ResponseBody wrapper of the payload type. Callers therefore
 * receive the HTTP status and error body unparsed and must check the response themselves before
 * reading the wrapper. The three auth/token methods share one URL and differ only in which form
 * fields come with client_id and grant_type. The two voucher lookups likewise share one path. The
 * code-request methods return an AuthHash, and resendCode and the hash-based token calls take a
 * hash string.
 */
package me.mitaro.data.merchant.api

import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.models.AuthStatus
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Category
import me.mitaro.domain.models.Deal
import me.mitaro.domain.models.Merchant
import me.mitaro.domain.models.Partner
import me.mitaro.domain.models.Profile
import me.mitaro.domain.models.ProposalStatus
import me.mitaro.domain.models.PublicProfile
import me.mitaro.domain.models.ResponseBody
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.models.Town
import me.mitaro.domain.models.Voucher

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MerchantApi {

    @POST("mobileapi/v5/voucher/activate")
    suspend fun activateVoucher(
        @Query("voucher_id") voucherId: Int
    ): Response<ResponseBody<String>>

    /**
     * Exchanges a hash and the code the user received for tokens; grant_type comes from the caller
     * rather than being fixed here.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun authWithHashAndCode(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("hash") hash: String,
        @Field("code") code: String
    ): Response<ResponseBody<Tokens>>

    /**
     * Same URL and fields as authWithHashAndCode plus a password field.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun authWithHashAndCodeAndResetPassword(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("hash") hash: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): Response<ResponseBody<Tokens>>

    /**
     * Login and password replace the hash and code of the two methods above, on the same token
     * URL.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun authWithLoginAndPassword(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("login") login: String,
        @Field("password") password: String
    ): Response<ResponseBody<Tokens>>

    /**
     * Callers pass login raw, because Retrofit URL-encodes path values by default.
     */
    @GET("user/v2/login/{login}")
    suspend fun checkLogin(@Path("login") login: String): Response<ResponseBody<AuthStatus>>

    /**
     * Same endpoint as findVoucherBySecureCode; only the query key differs, promocode here and
     * number there.
     */
    @GET("mobileapi/v5/voucher/find")
    suspend fun findVoucherByPromocode(
        @Query("deal_id") dealsId: Int,
        @Query("promocode") promocode: String
    ): Response<ResponseBody<Voucher>>

    @GET("mobileapi/v5/voucher/find")
    suspend fun findVoucherBySecureCode(
        @Query("deal_id") dealsId: Int,
        @Query("number") secureCode: String
    ): Response<ResponseBody<Voucher>>

    /**
     * When dealId is null, Retrofit omits the deal_id parameter entirely and sends the request
     * without it.
     */
    @GET("mobileapi/v5/merchant/calls/all")
    suspend fun getCalls(
        @Query("deal_id") dealId: Int?
    ): Response<ResponseBody<List<Call>>>

    @GET("mobileapi/v5/categories")
    suspend fun getCategories(@Query("town_id") townId: Int): Response<ResponseBody<ArrayList<Category>>>

    /**
     * Retrofit repeats the key once per element, so listOf("a", "b") becomes
     * statuses[]=a&statuses[]=b, and an empty list adds no parameter.
     */
    @GET("mobileapi/v5/merchant/deals/list")
    suspend fun getDeals(
        @Query("statuses[]") statuses: List<String>
    ): Response<ResponseBody<List<Deal>>>

    @GET("mobileapi/v5/merchant/partners")
    suspend fun getPartners(): Response<ResponseBody<List<Partner>>>

    @GET("user/v2")
    suspend fun getProfile(): Response<ResponseBody<Profile>>

    @GET("user/v2/login/{login}/profiles")
    suspend fun getPublicProfiles(@Path("login") login: String): Response<ResponseBody<ArrayList<PublicProfile>>>

    @GET("mobileapi/v5/towns")
    suspend fun getTowns(): Response<ResponseBody<ArrayList<Town>>>

    @GET("mobileapi/v5/voucher")
    suspend fun getVoucher(@Query("voucher_id") voucherId: Int): Response<ResponseBody<Voucher>>

    /**
     * Unlike the other methods, this one takes the Authorization header value from the caller and
     * sends it verbatim, so any scheme prefix must already be part of accessToken.
     */
    @GET("mobileapi/v5/user/merchant")
    suspend fun isMerchant(@Header("Authorization") accessToken: String): Response<ResponseBody<Merchant>>

    @GET("auth/logout")
    suspend fun logout(): Response<ResponseBody<Unit>>

    /**
     * X-Email-Sender-Type is sent as a header while the other values are form fields; this method
     * and requestCodeWithUserId differ only in naming the user by login or by user_id.
     */
    @FormUrlEncoded
    @POST("user/v2/code/")
    suspend fun requestCodeWithLogin(
        @Field("login") login: String,
        @Field("login_type") loginType: String,
        @Field("client_id") clientId: String,
        @Header("X-Email-Sender-Type") senderType: Int
    ): Response<ResponseBody<AuthHash>>

    @FormUrlEncoded
    @POST("user/v2/code/")
    suspend fun requestCodeWithUserId(
        @Field("user_id") userId: String,
        @Field("login_type") loginType: String,
        @Field("client_id") clientId: String,
        @Header("X-Email-Sender-Type") senderType: Int
    ): Response<ResponseBody<AuthHash>>

    @GET("user/v2/code/{hash}")
    suspend fun resendCode(@Path("hash") hash: String): Response<ResponseBody<AuthHash>>

    /**
     * Retrofit leaves a null comment out of the form body instead of sending an empty field.
     */
    @FormUrlEncoded
    @POST("mobileapi/v5/help/send_partner_request")
    suspend fun sendPartnershipProposal(
        @Field("full_name") name: String,
        @Field("phone") phone: String,
        @Field("town") townId: Int,
        @Field("category") categoryId: Int,
        @Field("partner_comment") comment: String?
    ): Response<ResponseBody<ProposalStatus>>

    @FormUrlEncoded
    @POST("notificator/push/token")
    suspend fun syncPushToken(
        @Field("token") pushToken: String,
        @Field("project") projectName: String
    ): Response<ResponseBody<Unit>>
}
