/*
 * Checks that the camera-rotation button in QRScannerActivity alternates between the two
 * registered cameras. Before the activity is built, setup turns on the camera feature and grants
 * the camera permission. It also registers id 0 as back-facing and id 1 as front-facing.
 */
package me.mitaro.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import me.mitaro.App
import me.mitaro.R
import me.mitaro.pointAppAt
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class QrCameraTest {

    @Test
    fun cameraButtonSwitchesBetweenBackAndFrontCamera() {
        pointAppAt("http://127.0.0.1:1/")
        shadowOf(App.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val activity = Robolectric.buildActivity(QRScannerActivity::class.java).setup().get()
        val switch = activity.findViewById<android.view.View>(R.id.ibCameraRotation)

        // The first click must open id 1, the front camera, and the second id 0 again, so each
        // click toggles facing.
        switch.performClick()
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        switch.performClick()
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
    }
}
