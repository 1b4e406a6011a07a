/*
 * A town as the backend lists it, with an id and a title.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Town(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String? = null
)
