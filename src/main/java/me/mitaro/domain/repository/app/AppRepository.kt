/*
 * Declares app-wide settings; the auth use cases pass its clientId into merchant login calls.
 */
package me.mitaro.domain.repository.app

interface AppRepository {

    var clientId: String

    val fingerprint: String

    var appVersion: Int

    var host: String

    var isFirstOpen: Boolean

    val showedTips: Set<String>

    fun addShowedTip(tip: String)

    fun clearShowedTips()

}
