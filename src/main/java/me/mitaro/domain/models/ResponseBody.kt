package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every backend answer; data is null when the key is missing.
 */
data class ResponseBody<T>(
    @SerializedName("is_successful")
    val isSuccessful: Boolean = false,

    @SerializedName("error_code")
    val errorCode: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: T
)
