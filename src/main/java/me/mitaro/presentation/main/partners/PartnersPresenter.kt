/*
 * Loads the partner list through GetPartnersUC and relays loading, data and errors to the attached
 * view; destroy also unsubscribes the use case after the base teardown.
 */
package me.mitaro.presentation.main.partners

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Partner
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.GetPartnersUC
import me.mitaro.presentation.base.BasePresenter

class PartnersPresenter @Inject constructor(private val getPartnersUC: GetPartnersUC): BasePresenter<PartnersView>() {

    fun getPartners() {
        // The use case takes no parameters, so the None marker is passed with an observer that
        // forwards each callback to the view.
        getPartnersUC.execute(
            BaseUC.None(),
            object : BaseObserver<List<Partner>>() {
                override fun onLoading(isLoading: Boolean) {
                    // Each loading change maps to showing or hiding the view's loading indicator.
                    if (isLoading) view?.showLoading() else if (!isLoading) view?.hideLoading()

                }

                override fun onSuccess(data: List<Partner>) {
                    view?.setPartners(data)
                }

                // Backend response failures reach a view method separate from the one used for
                // other exceptions in onError.
                override fun onBackendError(exception: BackendResponseException) {
                    view?.showBackendError(exception)
                }

                override fun onError(exception: Exception) {
                    view?.showError(exception)
                }
            }
        )
    }

    override fun destroy() {
        super.destroy()
        getPartnersUC.unsubscribe()
    }
}
