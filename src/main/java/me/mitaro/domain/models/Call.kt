/*
 * Holds one call record that Gson maps from JSON, with its phone, dial status, type, external
 * number, start, duration, unique id, and linked deal and user.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Only user has no default value, so Kotlin callers must always pass it.
 */
data class Call(

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("phone_id")
    val phoneId: Int? = 0,

    @SerializedName("dialstatus")
    val dialStatus: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("ext_number")
    val externalNumber: String? = null,

    @SerializedName("start")
    val start: String? = null,

    @SerializedName("duration")
    val duration: Int = 0,

    @SerializedName("uniqueid")
    val uniqueId: String? = null,

    @SerializedName("deal")
    val deal: Deal? = null,

    @SerializedName("user")
    val user: User?
)
