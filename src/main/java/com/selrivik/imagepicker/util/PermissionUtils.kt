/*
 * Checks and requests the read-storage permission for contexts and fragments, and reads the grant
 * results array. The fragment request returns early before API 23 or when the permission is
 * already granted, so in those cases no permission result callback follows.
 */
package com.selrivik.imagepicker.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

private fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

val Context.hasReadStoragePermission get() = isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)

private fun Fragment.requestPermission(permission: String, requestCode: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }
    // With no attached context, the grant check is skipped and the request is made anyway.
    context?.let { safeContext ->
        if (safeContext.isPermissionGranted(permission)) {
            return
        }
    }
    requestPermissions(arrayOf(permission), requestCode)
}

fun Fragment.requestReadStoragePermission(requestCode: Int) {
    requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, requestCode)
}

/**
 * Reads only the first result, which matches the single-permission request above; an empty array
 * counts as denied.
 */
fun IntArray.isPermissionGranted(): Boolean {
    return this.isNotEmpty() && this[0] == PackageManager.PERMISSION_GRANTED
}
