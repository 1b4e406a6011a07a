package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The deal a voucher or a chat belongs to; name and image are read back as title and imageUrl.
 */
class DealShort(
    @SerializedName("id")
    val id: Int? = null,
    name: String? = null,
    image: Image? = null
) : Serializable {
    @SerializedName("title")
    val title: String? = name

    @SerializedName("image_url")
    val imageUrl: Image? = image
}
