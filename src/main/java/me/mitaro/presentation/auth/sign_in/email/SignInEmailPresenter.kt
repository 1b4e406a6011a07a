/*
 * Runs the email-and-password sign-in as a chain of use cases and reports each outcome to the
 * attached view. signIn obtains tokens, and checkAccessToSignIn decides whether those tokens may
 * be used. An allowed result also starts a push-token sync whose outcome is ignored. Loading and
 * error callbacks of the first two steps are forwarded to the view, and destroy unsubscribes all
 * three use cases.
 */
package me.mitaro.presentation.auth.sign_in.email

import javax.inject.Inject
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.usecases.AuthWithEmailAndPasswordUC
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.CheckAccessToSignInUC
import me.mitaro.domain.usecases.SyncPushTokenUC
import me.mitaro.presentation.base.BasePresenter

class SignInEmailPresenter @Inject constructor(

    private val authWithEmailAndPasswordUC: AuthWithEmailAndPasswordUC,
    private val checkAccessToSignInUC: CheckAccessToSignInUC,
    private val syncPushTokenUC: SyncPushTokenUC

) : BasePresenter<SignInEmailView>() {

    fun signIn(email: String, password: String) {

        val params =
            AuthWithEmailAndPasswordUC.Params(email, password)

        authWithEmailAndPasswordUC.execute(params, object : BaseObserver<Tokens>() {

            override fun onLoading(isLoading: Boolean) {
                // Calls through view?. are skipped when no view is attached.
                if (isLoading) view?.showLoading() else view?.hideLoading()
            }

            override fun onSuccess(data: Tokens) {
                // Access is checked only after tokens come back, so a failed authentication never
                // reaches this step.
                checkAccessToSignIn(data)
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }

        })

    }


    private fun checkAccessToSignIn(tokens: Tokens) {

        val params = CheckAccessToSignInUC.Params(tokens)

        checkAccessToSignInUC.execute(params, object : BaseObserver<Boolean>() {

            override fun onLoading(isLoading: Boolean) {
                if (isLoading) view?.showLoading() else view?.hideLoading()
            }

            override fun onSuccess(data: Boolean) {

                if (data) {

                    // The view is told before the sync starts, so the sync does not delay the
                    // sign-in result.
                    view?.signInAllowed()

                    // Every callback is empty, so neither success nor failure of the sync has any
                    // visible effect.
                    syncPushTokenUC.execute(
                        SyncPushTokenUC.Params(true),
                        object : BaseObserver<Unit>() {

                            override fun onLoading(isLoading: Boolean) {}
                            override fun onSuccess(data: Unit) {}
                            override fun onBackendError(exception: BackendResponseException) {}
                            override fun onError(exception: Exception) {}

                        }
                    )

                } else {

                    view?.signInDenied()

                }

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

        authWithEmailAndPasswordUC.unsubscribe()
        checkAccessToSignInUC.unsubscribe()
        syncPushTokenUC.unsubscribe()

    }

}
