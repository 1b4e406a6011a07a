/*
 * Callbacks for the two outcomes of the sign-in access check.
 */
package me.mitaro.presentation.auth.sign_in.email

import me.mitaro.presentation.base.BaseLoadingView

interface SignInEmailView : BaseLoadingView {

    fun signInAllowed()

    fun signInDenied()

}
