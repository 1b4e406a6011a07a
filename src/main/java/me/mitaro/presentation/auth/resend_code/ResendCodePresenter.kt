/*
 * Resends an auth code for an earlier hash through ResendCodeUC. It passes loading state, the new
 * AuthHash or errors to the attached ResendCodeView, and skips those calls when no view is
 * attached.
 */
package me.mitaro.presentation.auth.resend_code

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.ResendCodeUC
import me.mitaro.presentation.base.BasePresenter

class ResendCodePresenter @Inject constructor(
        private val resendCodeUC: ResendCodeUC
) : BasePresenter<ResendCodeView>() {

    fun resendCode(hash: String) {
        resendCodeUC.execute(ResendCodeUC.Params(hash), object : BaseObserver<AuthHash>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) {
                    view?.showLoading()
                } else {
                    view?.hideLoading()
                }
            }

            override fun onSuccess(data: AuthHash) {
                // Only the new AuthHash is passed on, and the hash argument is not sent back.
                view?.codeResent(data)
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }

        })
    }

    /**
     * Base cleanup runs first, and then the use case is unsubscribed.
     */
    override fun destroy() {
        super.destroy()
        resendCodeUC.unsubscribe()
    }
}
