/*
 * Runs the activate-voucher use case for one id and passes its loading state, success and failures
 * on to the attached view. Every callback uses a safe call on view, so nothing reaches the screen
 * once it has detached. destroy also unsubscribes the use case.
 */
package me.mitaro.presentation.voucher_activation

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.usecases.ActivateVoucherUC
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.presentation.base.BasePresenter

class VoucherActivationPresenter @Inject
constructor(private val activateVoucherUC: ActivateVoucherUC) : BasePresenter<VoucherActivationView>() {

    fun activateVoucher(voucherId: Int) {
        activateVoucherUC.execute(ActivateVoucherUC.Params(voucherId), object : BaseObserver<String>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) {
                    view?.showLoading()
                } else if (isLoading.not()) {
                    view?.hideLoading()
                }
            }
            // The returned string is ignored; only the fact of success is passed on.
            override fun onSuccess(data: String) {
                view?.successActivation()
            }

            // Backend response errors reach the view separately from other exceptions.
            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }
        })
    }

    override fun destroy() {
        super.destroy()
        activateVoucherUC.unsubscribe()
    }
}
