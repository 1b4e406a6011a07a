/*
 * Callbacks for login-existence answers, plus the inherited loading state.
 */
package me.mitaro.presentation.auth.check_login

import me.mitaro.presentation.base.BaseLoadingView

interface CheckLoginView : BaseLoadingView {
    fun emailExists(email: String)
    fun newEmail()
    fun phoneExists(phone: String)
    fun newPhone()
}
