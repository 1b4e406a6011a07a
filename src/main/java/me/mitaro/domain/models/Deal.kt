/*
 * A deal as the backend sends it, with its bought and activated counts and its sales and
 * activation end times kept as raw strings.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Deal(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("bought")
    val bought: Int = 0,

    @SerializedName("activated")
    val activated: Int = 0,

    @SerializedName("sales_finishing")
    val salesFinishing: String? = null,

    @SerializedName("activation_finishing")
    val activationFinishing: String? = null,

    @SerializedName("can_be_prolonged")
    val canBeProlonged: Boolean = false
) {
    /**
     * Returns the canBeProlonged property, so both give the same value.
     */
    fun canBeProlonged() = canBeProlonged
}
