/*
 * Pairs a user id with a token string that Gson maps from JSON.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class ChatToken(
    @SerializedName("user_id")
    var userId: Int = 0,

    @SerializedName("token")
    var token: String? = null
)
