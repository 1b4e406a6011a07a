/*
 * Loads categories through GetCategoriesUC and routes each outcome to the attached CategoriesView.
 * Loading changes toggle the progress indicator, and the list goes to setCategories. Backend
 * failures and other exceptions each go to their matching error method.
 */
package me.mitaro.presentation.become_partner.categories

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Category
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.GetCategoriesUC
import me.mitaro.presentation.base.BasePresenter

class CategoriesPresenter @Inject constructor(
        private val getCategoriesUC: GetCategoriesUC
) : BasePresenter<CategoriesView>() {

    fun getCategories() {
        // Each callback uses view?., so results that arrive while no view is attached are dropped
        // instead of failing.
        getCategoriesUC.execute(BaseUC.None(), object : BaseObserver<ArrayList<Category>>() {
            override fun onLoading(isLoading: Boolean) {
                when {
                    isLoading -> view?.showCategoriesProgress()
                    !isLoading -> view?.hideCategoriesProgress()
                }
            }

            override fun onSuccess(data: ArrayList<Category>) {
                view?.setCategories(data)
            }

            // Backend errors take their own path, separate from the generic exceptions handled in
            // onError.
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
        // Releases the use case's subscription after the base teardown, so call destroy when the
        // screen goes away.
        getCategoriesUC.unsubscribe()
    }
}
