/*
 * Runs once at launch with no layout of its own. It resets the first-open tips when the stored
 * version is older than the redesign version or the first-open flag is set, then records the
 * current build version. It then routes to the main or entry screen depending on the login state,
 * and closes itself.
 */
package me.mitaro.presentation.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.mitaro.App
import me.mitaro.BuildConfig
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.presentation.entry.EntryActivity
import me.mitaro.presentation.main.MainActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val appRepository = App.appComponent.appRepository()

        // Installs older than version 100 are treated as a first open so the tips are shown again
        if (appRepository.appVersion < Constants.REDESIGN_APP_VERSION) {
            appRepository.isFirstOpen = true
        }
        // After an upgrade from an older build, the previous check has just set the flag, so the
        // tips are cleared and the flag is reset within this same launch.
        if (appRepository.isFirstOpen) {
            appRepository.clearShowedTips()
            appRepository.isFirstOpen = false
        }
        // Written only after the comparison above, so the next launch compares against this build
        // and the reset does not repeat.
        appRepository.appVersion = BuildConfig.VERSION_CODE

        val isAuthorized = App.appComponent.merchantRepository().isAuthorized
        // The two branches cover true and false, so exactly one screen is started.
        when {
            isAuthorized -> MainActivity.startActivity(this)
            isAuthorized.not() -> EntryActivity.startActivity(this)
        }
        finish()
    }

}
