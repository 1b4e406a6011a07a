/*
 * Keeps the search mode and turns a submitted code into either a validation error or a voucher
 * lookup whose result goes back to the attached ManualSearchView. The mode flag decides which
 * checks apply and is passed in the lookup parameters.
 */
package me.mitaro.presentation.voucher_search.manual

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Voucher
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.FindVoucherUC
import me.mitaro.presentation.base.BasePresenter
import me.mitaro.util.SecureCodeFormatter

/**
 * [isSearchBySecureCode] умовний ідентифікатор стану сторінки: секурний код(true)/промокод(false)
 */

class ManualSearchPresenter @Inject constructor(
        private val findVoucherUC: FindVoucherUC
) : BasePresenter<ManualSearchView>() {

    /**
     * Starts in secure code mode; switchSearch flips it and tells the view which layout to show.
     */
    private var isSearchBySecureCode = true

    fun switchSearch() {
        isSearchBySecureCode = !isSearchBySecureCode
        if (isSearchBySecureCode) view?.setSearchBySecureCode()
        else view?.setSearchByPromocode()
    }


    /***[code]-введений код ваучера
     * викликає метод пошуку ваучера серед переданого оффера
     * */

    fun findVoucher(dealId: Int, code: String) {
        // Checks run in order: an empty code fails first, then a secure code that fails the format
        // check. Promocodes are checked only for emptiness before the lookup.
        when {

            //Валідація вхідних даних
            code.isEmpty() -> view?.showEmptyCodeError(isSearchBySecureCode)
            isSearchBySecureCode && !SecureCodeFormatter.isValidSecureCode(code) -> view?.showInvalidCodeError()

            else -> {
                findVoucherUC.execute(FindVoucherUC.Params(dealId, code, isSearchBySecureCode), object : BaseObserver<Voucher>() {
                    override fun onLoading(isLoading: Boolean) {
                        if (isLoading) view?.showLoading()
                        else if (!isLoading) view?.hideLoading()
                    }

                    override fun onSuccess(data: Voucher) {
                        view?.showVoucher(data)
                    }
                    override fun onBackendError(exception: BackendResponseException) {
                        view?.showBackendError(exception)
                    }

                    override fun onError(exception: Exception) {
                        view?.showError(exception)
                    }
                })
            }
        }
    }

    /**
     * Also unsubscribes the lookup use case; the activity calls this from its onDestroy.
     */
    override fun destroy() {
        super.destroy()
        findVoucherUC.unsubscribe()
    }
}
