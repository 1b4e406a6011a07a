/*
 * Runs LogoutUC without input and forwards its outcome to the attached LogoutView. Loading state
 * drives the dialog, success calls logout(), and backend errors are kept apart from other errors.
 */
package me.mitaro.presentation.auth.logout

import javax.inject.Inject
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.LogoutUC
import me.mitaro.presentation.base.BasePresenter

class LogoutPresenter
@Inject constructor(private val logoutUC: LogoutUC)
    : BasePresenter<LogoutView>() {


    fun logout() {
        logoutUC.execute(BaseUC.None(), object : BaseObserver<Unit>() {
            // Every view call uses the safe call, so nothing is shown once no view is attached.
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) {
                    view?.showLoadingDialog()
                } else if (!isLoading) {
                    view?.hideLoadingDialog()
                }
            }

            override fun onSuccess(data: Unit) {
                view?.logout()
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

        // Unsubscribing after the base cleanup stops callbacks from reaching the screen after it
        // is gone.
        logoutUC.unsubscribe()
    }
}
