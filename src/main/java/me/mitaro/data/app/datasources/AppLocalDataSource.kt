/*
 * Exposes the app-level settings as properties that read and write straight through to
 * AppSharedPrefs. It holds no state of its own, so each get reads the preferences store and each
 * set replaces the stored value.
 */
package me.mitaro.data.app.datasources

import me.mitaro.data.app.datasources.prefs.AppSharedPrefs

class AppLocalDataSource(private val appSharedPrefs: AppSharedPrefs) {

    internal var host: String
        get() = appSharedPrefs.host
        set(value) {
            appSharedPrefs.host = value
        }

    internal var clientId: String
        get() = appSharedPrefs.clientId
        set(value) {
            appSharedPrefs.clientId = value
        }

    /**
     * Null means no fingerprint has been stored yet; AppRepositoryImpl relies on that to decide
     * when to generate one.
     */
    internal var fingerprint: String?
        get() = appSharedPrefs.fingerprint
        set(value) {
            appSharedPrefs.fingerprint = value
        }

    internal var appVersion: Int
        get() = appSharedPrefs.appVersion
        set(value) {
            appSharedPrefs.appVersion = value
        }

    internal var isFirstOpen: Boolean
        get() = appSharedPrefs.isFirstOpen
        set(value) {
            appSharedPrefs.isFirstOpen = value
        }

    internal var showedTips: Set<String>
        get() = appSharedPrefs.showedTips
        set(value) {
            appSharedPrefs.showedTips = value
        }

    /**
     * Removes the stored tip set, so a later read of showedTips returns the empty default.
     */
    internal fun clearShowedTips() {
        appSharedPrefs.clearShowedTips()
    }
}
