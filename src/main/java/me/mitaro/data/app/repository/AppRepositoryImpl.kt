/*
 * Implements AppRepository by delegating to AppLocalDataSource. It adds two behaviours on top: a
 * fingerprint that is created lazily and persisted, and tip tracking that appends to the stored
 * set.
 */
package me.mitaro.data.app.repository

import java.util.UUID

import me.mitaro.data.app.datasources.AppLocalDataSource
import me.mitaro.domain.repository.app.AppRepository

internal class AppRepositoryImpl(private val appLocalDataSource: AppLocalDataSource) : AppRepository {

    override var host: String
        get() = appLocalDataSource.host
        set(value) {
            appLocalDataSource.host = value
        }

    override var clientId: String
        get() = appLocalDataSource.clientId
        set(value) {
            appLocalDataSource.clientId = value
        }

    // Generated and stored on first access
    override val fingerprint: String
        get() = appLocalDataSource.fingerprint ?: run {
            val fingerprint = UUID.randomUUID().toString()
            // Saving before returning makes later reads give back this same UUID rather than a new
            // one each time.
            appLocalDataSource.fingerprint = fingerprint
            fingerprint
        }

    override var appVersion: Int
        get() = appLocalDataSource.appVersion
        set(value) {
            appLocalDataSource.appVersion = value
        }

    override var isFirstOpen: Boolean
        get() = appLocalDataSource.isFirstOpen
        set(value) {
            appLocalDataSource.isFirstOpen = value
        }

    override val showedTips: Set<String>
        get() = appLocalDataSource.showedTips

    override fun addShowedTip(tip: String) {
        // Copies into a fresh set instead of adding to the one read from preferences, which must
        // stay unmodified. Adding a tip that is already present leaves the stored set unchanged.
        val newTips = mutableSetOf<String>()
        newTips.addAll(appLocalDataSource.showedTips)
        newTips.add(tip)

        appLocalDataSource.showedTips = newTips
    }

    override fun clearShowedTips() {
        appLocalDataSource.clearShowedTips()
    }
}
