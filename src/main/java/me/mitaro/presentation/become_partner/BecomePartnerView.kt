/*
 * Adds a success callback, carrying the proposal's message, to the loading view.
 */
package me.mitaro.presentation.become_partner

import me.mitaro.presentation.base.BaseLoadingView

interface BecomePartnerView : BaseLoadingView {
    fun successProposalSending(message: String)
}
