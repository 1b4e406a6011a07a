/*
 * Gives callers one place for stored merchant state. Partner selection, flags and the push token
 * pass straight through to MerchantSharedPrefs. The access and refresh tokens are kept in Hawk
 * under the keys in the companion object. The tokens property reads and writes them as a pair,
 * building or splitting a Tokens value across two separate Hawk entries.
 */
package me.mitaro.data.merchant.datasources

import com.orhanobut.hawk.Hawk
import me.mitaro.data.merchant.datasources.prefs.MerchantSharedPrefs
import me.mitaro.domain.models.Tokens

class MerchantLocalDataSource(
    private val merchantSharedPrefs: MerchantSharedPrefs
) {

    internal var partnerId: Int
        get() = merchantSharedPrefs.partnerId
        set(value) {
            merchantSharedPrefs.partnerId = value
        }

    internal var partnerTitle: String?
        get() = merchantSharedPrefs.partnerTitle
        set(value) {
            merchantSharedPrefs.partnerTitle = value
        }

    internal var hasSinglePartner: Boolean
        get() = merchantSharedPrefs.hasSinglePartner
        set(value) {
            merchantSharedPrefs.hasSinglePartner = value
        }

    internal fun clearPartner() {
        merchantSharedPrefs.clearPartner()
    }

    internal var isDemoDealHidden: Boolean
        get() = merchantSharedPrefs.isDemoDealHidden
        set(value) {
            merchantSharedPrefs.isDemoDealHidden = value
        }

    private var token: String?
        get() = Hawk.get(TOKEN)
        set(value) {
            Hawk.put(TOKEN, value)
        }

    private var refreshToken: String?
        get() = Hawk.get(REFRESH_TOKEN)
        set(value) {
            Hawk.put(REFRESH_TOKEN, value)
        }

    /**
     * Each read makes two Hawk lookups and each write makes two puts, with token stored before
     * refreshToken.
     */
    internal var tokens: Tokens
        get() = Tokens(token, refreshToken)
        set(value) {
            token = value.token
            refreshToken = value.refreshToken
        }

    /**
     * Check if user previously logged in
     */
    val isAuthorized: Boolean
        get() {
            // This checks only that both keys exist, not what they hold; it becomes false after
            // clearTokens.
            return Hawk.contains(TOKEN) && Hawk.contains(REFRESH_TOKEN)
        }

    /**
     * Removing both Hawk keys makes isAuthorized false; partner data in shared preferences stays
     * until clearPartner is called.
     */
    fun clearTokens() {
        Hawk.delete(TOKEN)
        Hawk.delete(REFRESH_TOKEN)
    }

    internal var currentPushToken: String?
        get() = merchantSharedPrefs.currentPushToken
        set(value) {
            merchantSharedPrefs.currentPushToken = value
        }

    companion object {
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val TOKEN = "TOKEN"
    }

}
