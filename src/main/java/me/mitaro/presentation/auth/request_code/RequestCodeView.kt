/*
 * Adds to the loading view a callback that receives the request's inputs and the resulting
 * AuthHash.
 */
package me.mitaro.presentation.auth.request_code

import me.mitaro.domain.models.AuthHash
import me.mitaro.presentation.base.BaseLoadingView

interface RequestCodeView : BaseLoadingView {
    fun codeRequested(userId: String?, login: String, authHash: AuthHash)
}
