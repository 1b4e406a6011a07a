/*
 * Loads towns through GetTownsUC and passes each outcome to the attached TownsView. Loading
 * changes toggle the progress indicator, and the list goes to setTowns. Backend failures and other
 * exceptions each reach their own error method.
 */
package me.mitaro.presentation.become_partner.towns

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Town
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.GetTownsUC
import me.mitaro.presentation.base.BasePresenter

class TownsPresenter @Inject constructor(
        private val getTownsUseCase: GetTownsUC
) : BasePresenter<TownsView>() {

    fun getTowns() {
        // Every callback goes through view?., so outcomes that arrive after the view is detached
        // are dropped.
        getTownsUseCase.execute(BaseUC.None(), object : BaseObserver<ArrayList<Town>>() {
            override fun onLoading(isLoading: Boolean) {
                when {
                    isLoading -> view?.showTownsProgress()
                    !isLoading -> view?.hideTownsProgress()
                }
            }

            override fun onSuccess(data: ArrayList<Town>) {
                view?.setTowns(data)
            }

            // Backend errors are reported separately from the generic exceptions handled in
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
        // Releases the use case's subscription after the base teardown; call it when the screen
        // goes away.
        getTownsUseCase.unsubscribe()
    }
}
