/*
 * Maps only the first_name key of the user JSON.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("first_name")
    val firstName: String? = null
)
