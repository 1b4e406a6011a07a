/*
 * Callbacks a login-confirmation screen receives, on top of loading display.
 */
package me.mitaro.presentation.auth.confirm_login

import me.mitaro.presentation.base.BaseLoadingView

interface ConfirmLoginView : BaseLoadingView {
    fun resetPin()
    fun loginConfirmed()
    fun signInDenied()
}
