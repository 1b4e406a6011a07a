package me.mitaro.util.extensions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import me.mitaro.Constants

/** Remote config keys; their defaults are in res/xml/remote_config_defaults. */
private const val IMMEDIATE_UPDATE_VERSION = "immediate_update_version"
private const val FLEXIBLE_UPDATE_VERSION = "flexible_update_version"

/** Builds below this version code must update at once. */
fun getImmediateUpdateVersion() = Firebase.remoteConfig.getLong(IMMEDIATE_UPDATE_VERSION).toInt()

/** Builds below this version code are offered a flexible update. */
fun getFlexibleUpdateVersion() = Firebase.remoteConfig.getLong(FLEXIBLE_UPDATE_VERSION).toInt()

fun Activity.isCameraPermissionGranted() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

fun Activity.requestCameraPermission() =
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_CAMERA)
