/*
 * Gson model holding a nullable hash string and its expire_in value.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class AuthHash(@SerializedName("hash") val hash: String? = null, @SerializedName("expire_in") val expireIn: Long? = null)
