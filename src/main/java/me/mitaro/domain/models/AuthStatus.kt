/*
 * Gson auth-check result; isUserExist is true only when exist and status both equal 1.
 */
package me.mitaro.domain.models

import com.google.gson.annotations.SerializedName

data class AuthStatus(@SerializedName("exist") val exist: Int = 0,
                      @SerializedName("status") val status: Int = 0) {
    val isUserExist: Boolean
        get() = exist == 1 && status == 1
}
