/*
 * Wraps Firebase Analytics so the app logs events through one object. The companion's initialize
 * must run first, from the Application, because the constructor throws otherwise. Construction
 * then turns on collection, sets a session timeout and tags the device id as a user property.
 */
package me.mitaro.metrics.services

import android.app.Application
import android.os.Bundle

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics

import me.mitaro.Constants
import me.mitaro.util.DeviceUtils

class Firebase {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        checkInit()
        // Uses the KTX accessor's full name because this class is also called Firebase.
        firebaseAnalytics = com.google.firebase.ktx.Firebase.analytics
        firebaseAnalytics.setSessionTimeoutDuration(TIMEOUT_DURATION)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setUserProperty(Constants.FIREBASE_USER_DEVICE_ID, DeviceUtils.getDeviceId())
    }

    /**
     * Both overloads send nothing when ENABLED is false; the overload without params passes a null
     * bundle.
     */
    fun logEvent(event: String, params: Bundle) {
        if (ENABLED) {
            firebaseAnalytics.logEvent(event, params)
        }
    }

    fun logEvent(event: String) {
        if (ENABLED) {
            firebaseAnalytics.logEvent(event, null)
        }
    }

    private fun checkInit() {
        if (initDone == false) {
            throw RuntimeException("Call initialize() in Application's onCreate() first!")
        }
    }

    companion object {
        /**
         * This flag lives in the companion, so one initialize call covers every instance.
         */
        private var initDone: Boolean = false
        private const val ENABLED = true
        /**
         * The timeout is in milliseconds: 10 × 60 × 1000 = 600000, which is ten minutes.
         */
        private const val TIMEOUT_DURATION: Long = 10 * 60 * 1000

        fun initialize(app: Application) {
            FirebaseApp.initializeApp(app)
            initDone = true
        }
    }

}
