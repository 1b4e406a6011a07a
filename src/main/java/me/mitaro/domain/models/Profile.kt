/*
 * Carries profile fields read from JSON, with snake_case keys such as first_name mapped onto
 * camelCase properties; all string fields are nullable.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null
)
