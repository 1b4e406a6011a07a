/*
 * Declares one Retrofit call that trades a refresh token for a new token pair, posted as form
 * fields.
 */
package me.mitaro.data.merchant.api

import me.mitaro.domain.models.ResponseBody
import me.mitaro.domain.models.Tokens

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Built on the refresh client, which sends no auth headers.
 */
interface RefreshApi {

    /**
     * Because the return type is Response, an error status comes back to the caller instead of
     * being thrown.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun refreshTokens(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Response<ResponseBody<Tokens>>
}
