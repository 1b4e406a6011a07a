/*
 * Maps the JSON user_id key onto an integer user identifier.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Operator(
    @SerializedName("user_id")
    val userId: Int = 0
)
