/*
 * Sets or overwrites the user id on the shared FirebaseCrashlytics instance.
 */
package me.mitaro.metrics.services

import com.google.firebase.crashlytics.FirebaseCrashlytics

class Crashlytics {

    fun setUserId(id: Int) {
        FirebaseCrashlytics.getInstance().setUserId(id.toString())
    }

    fun clearUserId() {
        FirebaseCrashlytics.getInstance().setUserId("")
    }

}
