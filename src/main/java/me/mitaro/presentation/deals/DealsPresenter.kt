/*
 * Runs GetDealsUC for the given statuses and passes each outcome to the attached view. The loading
 * state drives the spinner, data goes to showDeals, and backend and other errors go to their own
 * display calls. Calls go through view?, so they do nothing while no view is attached.
 */
package me.mitaro.presentation.deals

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Deal
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.GetDealsUC
import me.mitaro.presentation.base.BasePresenter

class DealsPresenter @Inject constructor(private val getDealsUC: GetDealsUC) : BasePresenter<DealsView>() {

    fun getDeals(statuses: List<String>) {
        getDealsUC.execute(GetDealsUC.Params(statuses), object : BaseObserver<List<Deal>>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) view?.showLoading()
                else if (!isLoading) view?.hideLoading()
            }

            override fun onSuccess(data: List<Deal>) {
                view?.showDeals(data)
            }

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
        // Unsubscribing stops in-flight work after the view is released.
        getDealsUC.unsubscribe()
    }
}
