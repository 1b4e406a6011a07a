/*
 * Wraps a single JSON id string, kept private to the class.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class MessageId(
    @SerializedName("id")
    private val id: String? = null
)
