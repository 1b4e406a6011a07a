/*
 * Shows a camera preview that decodes QR codes, passes each decoded text to the presenter, and
 * shows the outcome in the title text and the four corner frames. Decoding is turned off as soon
 * as a code is read, so only one lookup runs at a time. Scanning resumes when enableScanning is
 * called by the presenter after a failure, or in onResume. On success it opens the voucher
 * activation screen for a result, and it closes itself when that screen returns RESULT_OK.
 */
package me.mitaro.presentation.voucher_search.qr_scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.R
import me.mitaro.databinding.QrScannerActivityBinding
import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.voucher_activation.VoucherActivationActivity
import me.mitaro.util.UIUtils

class QRScannerActivity: BaseActivity<QrScannerActivityBinding>(), QRCodeReaderView.OnQRCodeReadListener, QRScannerView {

	/**
	 * Built in initUI and shown or hidden only through the showLoading and hideLoading callbacks.
	 */
	private lateinit var loadingDialog: MaterialDialog

	@Inject lateinit var qrScannerPresenter: QRScannerPresenter

	/**
	 * Starts off and mirrors the last value sent to the reader view.
	 */
	private var torchEnabled = false

	/**
	 * The four corner frames, top-left then clockwise. setCorners paints all of them with the same
	 * drawable.
	 */
	private lateinit var vCorners: List<View>


	override fun getViewBinding() = QrScannerActivityBinding.inflate(layoutInflater)

	override fun getActivityName() = getString(R.string.act_qr_scanner_name)


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The UI is set up before injection, so initUI must not touch the presenter.
		initUI()
		App.appComponent.inject(this)
		// Attached only after injection has filled the lateinit presenter.
		qrScannerPresenter.attachView(this)
	}


	override fun initUI() {
		binding.qrReaderView.setOnQRCodeReadListener(this)
		binding.qrReaderView.setBackCamera()
		vCorners = listOf(binding.vTopLeftCorner, binding.vTopRightCorner, binding.vBottomRightCorner, binding.vBottomLeftCorner)
		initLoadingDialog()

		binding.ibCameraRotation.setOnClickListener {
			metrics.qrActivationChangeCamera()
			switchCamera()
		}
		binding.ibTorch.setOnClickListener {
			metrics.qrActivationLight()
			toggleTorch()
		}
		binding.ivClose.setOnClickListener {
			metrics.qrActivationClose()
			finish()
		}
	}

	private fun initLoadingDialog() {
		loadingDialog = UIUtils.buildDefaultLoadingDialog(this, null)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any other result keeps the scanner open, and onResume then restarts decoding and resets
		// the success styling.
		if (requestCode == REQUEST_VOUCHER_ACTIVATION && resultCode == Activity.RESULT_OK) {
			finish()
		}
	}

	override fun onResume() {
		super.onResume()
		// onResume also runs on return from the activation screen, which is where scanning
		// restarts after a successful read.
		binding.qrReaderView.startCamera()
		enableScanning()
		clearErrors()
	}

	override fun onStop() {
		super.onStop()
		binding.qrReaderView.stopCamera()
	}

	override fun onDestroy() {
		super.onDestroy()
		qrScannerPresenter.destroy()
	}


	private fun clearErrors() {
		with(binding.tvQRActivation) {
			text = getString(R.string.act_qr_scanner_title)
			setTextColor(ContextCompat.getColor(this@QRScannerActivity, R.color.colorWhite100))
		}
		setCorners(R.drawable.shp_scanner_corner_default)
	}

	private fun setCorners(@DrawableRes resourceId: Int) {
		for (view in vCorners) {
			view.background = ContextCompat.getDrawable(this, resourceId)
		}
	}

	private fun switchCamera() {
		binding.qrReaderView.switchCameraFace()
	}

	private fun toggleTorch() {
		torchEnabled = torchEnabled.not()
		binding.ibTorch.setImageResource(if (torchEnabled) R.drawable.ic_flash_enabled else R.drawable.ic_flash)
		binding.qrReaderView.setTorchEnabled(torchEnabled)
	}

	override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
		// Turning decoding off first stops further reads from starting duplicate lookups while the
		// presenter works.
		binding.qrReaderView.setQRDecodingEnabled(false)
		binding.pointsOverlayView.setPoints(points)
		text?.let { qrScannerPresenter.getVoucherById(it) }
	}

	override fun showLoading() = loadingDialog.show()

	override fun hideLoading() = loadingDialog.dismiss()

	override fun enableScanning() {
		binding.qrReaderView.setQRDecodingEnabled(true)
		binding.pointsOverlayView.removePoints()
	}

	override fun successScanning(voucher: Voucher) {
		// Resets the title text and colour, then replaces the default corners with the success
		// ones.
		clearErrors()
		setCorners(R.drawable.shp_scanner_corner_success)
		VoucherActivationActivity.startActivityForResult(this, true, voucher, REQUEST_VOUCHER_ACTIVATION)
	}

	/**
	 * Only changes the styling. The presenter calls enableScanning separately so the user can try
	 * again.
	 */
	override fun errorScanning(message: String) {
		with (binding.tvQRActivation) {
			text = message
			setTextColor(ContextCompat.getColor(this@QRScannerActivity, R.color.colorRed100))
		}
		setCorners(R.drawable.shp_scanner_corner_error)
	}

	override fun errorScanning() {
		errorScanning(getString(R.string.network_connection_error))
	}

	override fun invalidQR() {
		errorScanning(getString(R.string.act_qr_scanner_invalid_qr))
	}



	companion object {
		/**
		 * Matched in onActivityResult to recognise the activation screen's result.
		 */
		private const val REQUEST_VOUCHER_ACTIVATION = 106

		fun startActivity(context: Context) = with(context) {
			startActivity(Intent(this, QRScannerActivity::class.java))
		}
	}
}
