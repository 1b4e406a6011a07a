/*
 * Turns the activity's show and hide taps and its field values into view calls. Every call goes
 * through view?., so a call made while no view is attached does nothing.
 */
package me.mitaro.presentation.auth.reset_password

import me.mitaro.Constants
import me.mitaro.presentation.base.BasePresenter
import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor() :
    BasePresenter<ResetPasswordView>() {

    fun hideNewPassword() {
        view?.hideNewPassword()
    }

    fun showNewPassword() {
        view?.showNewPassword()
    }

    fun hideConfirmPassword() {
        view?.hideConfirmPassword()
    }

    fun showConfirmPassword() {
        view?.showConfirmPassword()
    }

    /**
     * The confirm check runs only once the new password is long enough. A too-short new password
     * shows its error and leaves the confirm error as it was; a long-enough one clears its own
     * error, then shows the confirm error unless both strings are equal.
     */
    fun validatePasswords(newPassword: String, confirmPassword: String) {
        if (newPassword.length < Constants.NEW_PASS_MIN_LENGTH) {
            view?.showNewPasswordError()
        } else {
            view?.hideNewPasswordError()
            if (newPassword != confirmPassword) {
                view?.showConfirmPasswordError()
            } else {
                view?.hideConfirmPasswordError()
            }
        }
    }
}
