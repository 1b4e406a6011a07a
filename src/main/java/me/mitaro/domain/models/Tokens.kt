/*
 * The access and refresh token pair that the token endpoint returns.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Tokens(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null
)
