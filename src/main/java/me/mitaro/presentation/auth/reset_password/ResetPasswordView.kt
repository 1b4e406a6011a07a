/*
 * Contract the presenter drives, with paired show and hide calls for masking each field and for
 * each field's error label.
 */
package me.mitaro.presentation.auth.reset_password

import me.mitaro.presentation.base.BaseView

interface ResetPasswordView : BaseView {

    fun showNewPassword()

    fun hideNewPassword()

    fun showConfirmPassword()

    fun hideConfirmPassword()

    fun showNewPasswordError()

    fun hideNewPasswordError()

    fun showConfirmPasswordError()

    fun hideConfirmPasswordError()
}
