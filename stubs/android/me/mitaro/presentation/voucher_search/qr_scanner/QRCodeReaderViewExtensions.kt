// Stand-in for QRCodeReaderView.switchCameraFace() (not served here): QRCodeReaderView 2.0.2 has
// only setFrontCamera()/setBackCamera(), which take effect when the camera is next opened.
package me.mitaro.presentation.voucher_search.qr_scanner

import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import java.util.WeakHashMap

private val frontCamera = WeakHashMap<QRCodeReaderView, Boolean>()

/** Toggles between the back camera (the library's default) and the front one. */
fun QRCodeReaderView.switchCameraFace() {
    val front = frontCamera[this] != true
    frontCamera[this] = front
    if (front) setFrontCamera() else setBackCamera()
    // Reopen the camera on the current surface so that the new one shows at once
    surfaceDestroyed(holder)
    surfaceCreated(holder)
    surfaceChanged(holder, 0, width, height)
}
