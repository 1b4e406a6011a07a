/*
 * Returns the device's Settings.Secure.ANDROID_ID, read through the content resolver of App.app.
 */
package me.mitaro.util

import android.annotation.SuppressLint
import android.provider.Settings
import me.mitaro.App

object DeviceUtils {

    /**
     * @return [String] - уникальный  id устройства
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.Secure.getString(
        App.app.contentResolver, Settings.Secure.ANDROID_ID
    )
}
