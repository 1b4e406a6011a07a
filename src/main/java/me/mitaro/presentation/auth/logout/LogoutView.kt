package me.mitaro.presentation.auth.logout

import me.mitaro.presentation.base.BaseView

/**
 * Screen contract for logout: dialog control and the final logout step.
 */
interface LogoutView : BaseView {
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun logout()
}
