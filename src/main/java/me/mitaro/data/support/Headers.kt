/*
 * Holds the custom HTTP header names and getters that compute their values; RequestInterceptor
 * reads both when building requests. Each value is a getter rather than a stored field, so every
 * read recomputes it. userAgent combines the app version, the device name and the SDK level.
 */
package me.mitaro.data.support

import android.os.Build

import com.jaredrummler.android.device.DeviceName

import me.mitaro.BuildConfig
import me.mitaro.util.DeviceUtils

object Headers {

    const val AUTHORIZATION = "Authorization"
    const val OS = "X-OS"
    const val APP_VERSION = "X-App-Version"
    const val PARTNER = "X-Partner"
    const val DEVICE_NAME = "X-Device-Name"
    const val DEVICE_ID = "X-Device-Id"
    const val USER_AGENT = "User-Agent"
    const val FINGERPRINT = "X-Fingerprint"

    val deviceName: String get() = DeviceName.getDeviceName()
    val deviceId get() = DeviceUtils.getDeviceId()
    /**
     * The version here and in appVersion both come from BuildConfig.VERSION_NAME.
     */
    val userAgent get() = "ChocolifeMerchant Android (me.mitaro/${BuildConfig.VERSION_NAME}/$deviceName/SDK ${Build.VERSION.SDK_INT})"
    val appVersion get() = BuildConfig.VERSION_NAME
    /**
     * Renames the Java getter to getOSName instead of the default getOsName.
     */
    @get:JvmName("getOSName")
    val osName get() = "ANDROID"
}
