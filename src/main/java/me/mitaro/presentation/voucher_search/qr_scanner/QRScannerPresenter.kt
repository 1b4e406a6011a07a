package me.mitaro.presentation.voucher_search.qr_scanner

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Voucher
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.GetVoucherByIdUC
import me.mitaro.presentation.base.BasePresenter

class QRScannerPresenter @Inject constructor(
	private val getVoucherByIdUC: GetVoucherByIdUC
): BasePresenter<QRScannerView>() {

	/**
	 * Only URLs starting with CORRECT_QR_DOMAIN and ending in a numeric id are looked up. Anything
	 * else shows the invalid-QR error and re-enables scanning at once.
	 */
	fun getVoucherById(scanUrl: String) {
		val voucherId = extractVoucherId(scanUrl)
		if (correctScanUrl(scanUrl).not() || voucherId == null) {
			view?.invalidQR()
			view?.enableScanning()
			return
		}

		val params = GetVoucherByIdUC.Params(voucherId)
		getVoucherByIdUC.execute(params, object: BaseObserver<Voucher>() {
			override fun onLoading(isLoading: Boolean) {
				when {
					isLoading -> view?.showLoading()
					isLoading.not() -> view?.hideLoading()
				}
			}

			// Scanning is not re-enabled here, because the activity moves on to activation.
			override fun onSuccess(data: Voucher) {
				view?.successScanning(data)
			}

			// A backend error with no message shows no new text but still re-enables scanning.
			override fun onBackendError(exception: BackendResponseException) {
				exception.message?.let {
					view?.errorScanning(it)
				}
				view?.enableScanning()
			}

			override fun onError(exception: Exception) {
				view?.errorScanning()
				view?.enableScanning()
			}
		})
	}

	private fun correctScanUrl(scanUrl: String) = scanUrl.startsWith(CORRECT_QR_DOMAIN)

	// The voucher id is the last path segment of the scanned URL, null when it is not a number
	private fun extractVoucherId(scanUrl: String): Int? {
		val splittedList = scanUrl.split("/")
		return splittedList[splittedList.size-1].toIntOrNull()
	}

	override fun destroy() {
		super.destroy()
		getVoucherByIdUC.unsubscribe()
	}


	companion object {
		private const val CORRECT_QR_DOMAIN = "https://deals.example/coupon/activate/"
	}
}
