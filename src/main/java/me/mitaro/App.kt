/*
 * Application class that holds process-wide singletons and runs startup and logout.
 * attachBaseContext stores the instance and installs MultiDex. onCreate then starts Firebase,
 * builds the Dagger graph, initializes Hawk and sets up remote config. The companion's static app
 * and appComponent are read by clearDataAndRestart, so it must only run after onCreate has
 * assigned the component.
 */
package me.mitaro

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.google.firebase.ktx.Firebase as KtxFirebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.orhanobut.hawk.Hawk

import me.mitaro.di.components.AppComponent
import me.mitaro.di.components.DaggerAppComponent
import me.mitaro.di.modules.AppModule
import me.mitaro.di.modules.ChatModule
import me.mitaro.di.modules.MerchantModule
import me.mitaro.di.modules.MetricsModule
import me.mitaro.metrics.services.Firebase
import me.mitaro.presentation.entry.EntryActivity

class App : MultiDexApplication() {

    companion object {
        lateinit var app: App
        lateinit var appComponent: AppComponent

        /**
         * Clears metrics user info, the partner, tokens and the chat token, cancels all
         * notifications, and then restarts at the entry screen with the expiry flag.
         */
        fun clearDataAndRestart(isSessionExpired: Boolean) {
            appComponent.metrics().clearUserInfo()
            appComponent.merchantRepository().clearPartner()
            appComponent.merchantRepository().clearTokens()
            appComponent.chatRepository().clearChatToken()
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
            EntryActivity.startActivityAndClearTop(app, isSessionExpired)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate because MultiDex.install on the next line reads it.
        app = this
        MultiDex.install(app)
    }

    override fun onCreate() {
        super.onCreate()
        Firebase.initialize(this)
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .metricsModule(MetricsModule())
                .merchantModule(MerchantModule())
                .chatModule(ChatModule())
                .build()
        Hawk.init(app).build()
        setupRemoteConfig()
    }

    private fun setupRemoteConfig() {
        KtxFirebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = remoteConfigSettings {
            // Fetched values are reused for an hour. None of the three calls is awaited, so reads
            // made before fetchAndActivate completes see previously activated values or defaults.
            minimumFetchIntervalInSeconds = 3600
        }
        KtxFirebase.remoteConfig.setConfigSettingsAsync(configSettings)
        KtxFirebase.remoteConfig.fetchAndActivate()
    }

    /**
     * True only when the build fingerprint is Robolectric's.
     */
    fun isUnitTests() = "robolectric" == Build.FINGERPRINT
}
