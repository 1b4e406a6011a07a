/*
 * Wraps one SharedPreferences instance, mapping each setting to a fixed key and returning a
 * default when that key is absent. Every setter opens an editor and calls apply, so the new value
 * is visible in memory at once while the disk write runs in the background.
 */
package me.mitaro.data.app.datasources.prefs

import android.content.SharedPreferences

import me.mitaro.Constants

class AppSharedPrefs(private val sharedPrefs: SharedPreferences) {

    /**
     * These are the stored key names; renaming one makes values already saved under the old name
     * unreachable.
     */
    companion object {
        const val FINGERPRINT = "FINGERPRINT"
        const val IS_FIRST_OPEN = "IS_FIRST_OPEN"
        const val APP_VERSION = "APP_VERSION"
        const val HOST = "HOST"
        const val CLIENT_ID = "CLIENT_ID"
        const val SHOWED_TIPS = "SHOWED_TIPS"
    }

    internal var host: String
        get() = sharedPrefs.getString(HOST, Constants.PROD_HOST)!!
        set(value) = sharedPrefs.edit().putString(HOST, value).apply()

    internal var clientId: String
        get() = sharedPrefs.getString(CLIENT_ID, "YOUR_CLIENT_ID")!!
        set(value) = sharedPrefs.edit().putString(CLIENT_ID, value).apply()

    internal var fingerprint: String?
        get() = sharedPrefs.getString(FINGERPRINT, null)
        set(value) = sharedPrefs.edit().putString(FINGERPRINT, value).apply()

    internal var appVersion: Int
        get() = sharedPrefs.getInt(APP_VERSION, Constants.DEFAULT_APP_VERSION)
        set(value) = sharedPrefs.edit().putInt(APP_VERSION, value).apply()

    internal var isFirstOpen: Boolean
        get() = sharedPrefs.getBoolean(IS_FIRST_OPEN, true)
        set(value) = sharedPrefs.edit().putBoolean(IS_FIRST_OPEN, value).apply()

    /**
     * The default is a new empty set. The returned set should not be mutated in place, which is
     * why callers build a new set before storing.
     */
    internal var showedTips: Set<String>
        get() = sharedPrefs.getStringSet(SHOWED_TIPS, mutableSetOf())!!
        set(value) = sharedPrefs.edit().putStringSet(SHOWED_TIPS, value).apply()

    internal fun clearShowedTips() {
        sharedPrefs.edit().remove(SHOWED_TIPS).apply()
    }
}
