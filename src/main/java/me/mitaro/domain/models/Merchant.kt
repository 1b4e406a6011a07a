/*
 * Backend flag telling whether the account is a merchant.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class Merchant(
    @SerializedName("is_merchant")
    val isMerchant: Boolean = false
)
