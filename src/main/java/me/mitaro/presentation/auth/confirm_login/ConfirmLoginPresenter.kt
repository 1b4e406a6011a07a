/*
 * Drives code confirmation as a chain: the hash, code and password are exchanged for tokens, then
 * those tokens are checked for permission to sign in. Each step toggles the view's loading state.
 * Backend errors are shown and clear the pin, while other errors are only shown. An allowed
 * sign-in confirms the view and then starts a push-token sync, and a refusal triggers the view's
 * denied flow.
 */
package me.mitaro.presentation.auth.confirm_login

import javax.inject.Inject
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.usecases.AuthWithHashAndCodeUC
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.CheckAccessToSignInUC
import me.mitaro.domain.usecases.SyncPushTokenUC
import me.mitaro.presentation.base.BasePresenter

class ConfirmLoginPresenter @Inject constructor(
    private val authWithHashAndCodeUC: AuthWithHashAndCodeUC,
    private val checkAccessToSignInUC: CheckAccessToSignInUC,
    private val syncPushTokenUC: SyncPushTokenUC
) : BasePresenter<ConfirmLoginView>() {

    fun confirmLogin(hash: String, code: String, password: String?) {
        authWithHashAndCodeUC.execute(AuthWithHashAndCodeUC.Params(hash, code, password),
            object : BaseObserver<Tokens>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) view?.showLoading() else view?.hideLoading()
            }

            // Tokens are not given to the view; they go straight to the access check, whose answer
            // decides the outcome.
            override fun onSuccess(data: Tokens) {
                checkAccessToSignIn(data)
            }

            // Only backend errors clear the pin so all four digits can be retyped; other errors
            // leave the entered code in place.
            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
                view?.resetPin()
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }
        })
    }

    private fun checkAccessToSignIn(tokens: Tokens) {
        checkAccessToSignInUC.execute(CheckAccessToSignInUC.Params(tokens), object : BaseObserver<Boolean>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) view?.showLoading() else view?.hideLoading()
            }

            override fun onSuccess(data: Boolean) {
                if (data) {
                    // The view is told before the push sync starts, so the activity finishes
                    // without waiting for the sync.
                    view?.loginConfirmed()
                    // The push token sync result is ignored
                    syncPushTokenUC.execute(SyncPushTokenUC.Params(true), object : BaseObserver<Unit>() {
                        override fun onLoading(isLoading: Boolean) {}

                        override fun onSuccess(data: Unit) {}

                        override fun onBackendError(exception: BackendResponseException) {}

                        override fun onError(exception: Exception) {}
                    })
                } else {
                    view?.signInDenied()
                }
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
                view?.resetPin()
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }
        })
    }

    /**
     * Unsubscribes each of the three use cases, including the push sync, after the base cleanup.
     */
    override fun destroy() {
        super.destroy()
        authWithHashAndCodeUC.unsubscribe()
        checkAccessToSignInUC.unsubscribe()
        syncPushTokenUC.unsubscribe()
    }
}
