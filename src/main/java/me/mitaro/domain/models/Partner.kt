/*
 * Describes a partner by id and title, plus a mutable isSelected flag.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String? = null,

    var isSelected: Boolean = false
)
