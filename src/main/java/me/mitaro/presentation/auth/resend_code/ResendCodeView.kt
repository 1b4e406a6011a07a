/*
 * A loading view that also receives the AuthHash returned by a resend.
 */
package me.mitaro.presentation.auth.resend_code

import me.mitaro.domain.models.AuthHash
import me.mitaro.presentation.base.BaseLoadingView

interface ResendCodeView : BaseLoadingView {
    fun codeResent(authHash: AuthHash)
}
