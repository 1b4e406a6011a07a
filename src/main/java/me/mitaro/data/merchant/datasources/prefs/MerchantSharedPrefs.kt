/*
 * Maps each merchant setting to its own SharedPreferences key, and reads fall back to 0, null or
 * false when that key is absent. Every write uses apply(), so the new value is visible to later
 * reads at once while the disk write happens in the background.
 */
package me.mitaro.data.merchant.datasources.prefs

import android.content.SharedPreferences

/**
 * This data source is responsible for providing access to [SharedPreferences].
 * It has no knowledge of Domain and Data layers. It only sends and receive raw types and primitives.
 */
class MerchantSharedPrefs(private val sharedPrefs: SharedPreferences) {

    /**
     * Returns 0 both before any partner is stored and after clearPartner, so a stored id of 0
     * cannot be told apart from no partner.
     */
    internal var partnerId: Int
        get() = sharedPrefs.getInt(PARTNER_ID, 0)
        set(value) {
            sharedPrefs.edit().putInt(PARTNER_ID, value).apply()
        }

    internal var partnerTitle: String?
        get() = sharedPrefs.getString(PARTNER_TITLE, null)
        set(value) {
            sharedPrefs.edit().putString(PARTNER_TITLE, value).apply()
        }

    internal var hasSinglePartner: Boolean
        get() = sharedPrefs.getBoolean(HAS_SINGLE_PARTNER, false)
        set(value) {
            sharedPrefs.edit().putBoolean(HAS_SINGLE_PARTNER, value).apply()
        }

    /**
     * Three separate editors each apply one removal, after which the partner getters return 0,
     * null and false; isDemoDealHidden and currentPushToken are left as they were.
     */
    internal fun clearPartner() {
        sharedPrefs.edit().remove(PARTNER_ID).apply()
        sharedPrefs.edit().remove(PARTNER_TITLE).apply()
        sharedPrefs.edit().remove(HAS_SINGLE_PARTNER).apply()
    }

    internal var isDemoDealHidden: Boolean
        get() = sharedPrefs.getBoolean(IS_DEMO_DEAL_HIDDEN, false)
        set(value) {
            sharedPrefs.edit().putBoolean(IS_DEMO_DEAL_HIDDEN, value).apply()
        }

    internal var currentPushToken: String?
        get() = sharedPrefs.getString(CURRENT_PUSH_TOKEN, null)
        set(value) {
            sharedPrefs.edit().putString(CURRENT_PUSH_TOKEN, value).apply()
        }

    companion object {
        const val PARTNER_ID = "PARTNER_ID"
        const val PARTNER_TITLE = "PARTNER_TITLE"
        const val HAS_SINGLE_PARTNER = "HAS_SINGLE_PARTNER"
        const val IS_DEMO_DEAL_HIDDEN = "IS_DEMO_DEAL_HIDDEN"
        const val CURRENT_PUSH_TOKEN = "CURRENT_PUSH_TOKEN"
    }

}
