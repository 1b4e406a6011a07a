/*
 * Asks CheckLoginUC whether a login belongs to an existing user and routes the answer to the
 * attached view. Both check methods build the same params and subscribe an observer that toggles
 * the loading dialog, forwards backend and general errors, and picks the exists or new callback.
 * Every view call uses a safe call, so answers that arrive while no view is attached are dropped.
 * destroy also unsubscribes the use case.
 */
package me.mitaro.presentation.auth.check_login

import javax.inject.Inject
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.AuthStatus
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.CheckLoginUC
import me.mitaro.presentation.base.BasePresenter

class CheckLoginPresenter @Inject constructor(
        private val checkLoginUC: CheckLoginUC
) : BasePresenter<CheckLoginView>() {

    fun checkEmail(email: String) {
        val params = CheckLoginUC.Params(email)
        checkLoginUC.execute(params, object : BaseObserver<AuthStatus>() {

            override fun onLoading(isLoading: Boolean) {
                if (isLoading)
                    view?.showLoading()
                else
                    view?.hideLoading()
            }

            override fun onSuccess(data: AuthStatus) {
                if (data.isUserExist)
                    // The email passed on is the one captured from the call, not a value read from
                    // the response.
                    view?.emailExists(email)

                else
                    view?.newEmail()
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }
        }
        )
    }

    fun checkPhone(phone: String) {
        val params = CheckLoginUC.Params(phone)
        checkLoginUC.execute(params, object : BaseObserver<AuthStatus>() {

            override fun onLoading(isLoading: Boolean) {
                if (isLoading)
                    view?.showLoading()
                else
                    view?.hideLoading()
            }

            override fun onSuccess(data: AuthStatus) {
                if (data.isUserExist)
                    // This is the same string checkPhone received, which the activity has already
                    // passed through getForDB.
                    view?.phoneExists(phone)

                else
                    view?.newPhone()
            }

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
        // Beyond the base cleanup, the use case's subscription is released too.
        checkLoginUC.unsubscribe()
    }
}
