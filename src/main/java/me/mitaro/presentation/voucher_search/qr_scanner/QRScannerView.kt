/*
 * Callbacks the presenter uses to drive the scanner screen through scanning, success and error
 * states.
 */
package me.mitaro.presentation.voucher_search.qr_scanner

import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.base.BaseLoadingView

interface QRScannerView: BaseLoadingView {

	fun enableScanning()
	fun successScanning(voucher: Voucher)
	fun errorScanning(message: String)
	fun errorScanning()
	fun invalidQR()
}
