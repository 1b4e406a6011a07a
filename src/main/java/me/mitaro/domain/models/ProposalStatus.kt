/*
 * Reads the JSON status key into a property named message.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class ProposalStatus(
    @SerializedName("status")
    val message: String? = null
)
