/*
 * Holds one category from JSON, with subcategories nested as the same type to form a tree.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("sub_categories")
    val subcategories: List<Category>? = null
)
