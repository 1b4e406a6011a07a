package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Image(url = …) gives one address for both sizes.
 */
class Image(url: String? = null) : Serializable {
    @SerializedName("image_url")
    val imageUrl: String? = url

    @SerializedName("webp")
    val webp: String? = url
}
