/*
 * Asks RequestCodeUC for an auth code for a login and an optional user id. It then reports
 * loading, the returned AuthHash or errors to the attached RequestCodeView, and skips those calls
 * when no view is attached.
 */
package me.mitaro.presentation.auth.request_code

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.RequestCodeUC
import me.mitaro.presentation.base.BasePresenter

class RequestCodePresenter @Inject constructor(
        private val requestCodeUC: RequestCodeUC
) : BasePresenter<RequestCodeView>() {

    fun requestCode(userId: String?, login: String) {
        requestCodeUC.execute(RequestCodeUC.Params(userId, login), object : BaseObserver<AuthHash>() {
            override fun onLoading(isLoading: Boolean) {
                // The flag drives the view's loading state: true shows it and false hides it.
                if (isLoading) {
                    view?.showLoading()
                } else {
                    view?.hideLoading()
                }
            }

            override fun onSuccess(data: AuthHash) {
                // userId and login come from this call's own arguments, so the view gets them
                // along with the hash, and userId may be null.
                view?.codeRequested(userId, login, data)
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
        requestCodeUC.unsubscribe()
    }
}
