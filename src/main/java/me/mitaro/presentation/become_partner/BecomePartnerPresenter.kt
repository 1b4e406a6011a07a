/*
 * Sends a partnership proposal through a use case and maps the observer's loading, error and
 * success callbacks onto the attached view. Every callback goes through the nullable view, so
 * calls arriving with no view attached are skipped.
 */
package me.mitaro.presentation.become_partner

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.ProposalStatus
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.SendPartnershipProposalUC
import me.mitaro.presentation.base.BasePresenter

class BecomePartnerPresenter @Inject constructor(
    private val sendPartnershipProposalUC: SendPartnershipProposalUC
) : BasePresenter<BecomePartnerView>() {

    fun sendPartnershipProposal(name: String, phone: String, townId: Int, categoryId: Int, comment: String?) {

        // Passes all five fields to the use case; comment may be null, though the shown activity
        // always passes text.
        sendPartnershipProposalUC.execute(
            SendPartnershipProposalUC.Params(name, phone, townId, categoryId, comment),
            object : BaseObserver<ProposalStatus>() {
                override fun onLoading(isLoading: Boolean) {
                    if (isLoading) {
                        view?.showLoading()
                    } else if (!isLoading) {
                        view?.hideLoading()
                    }
                }

                override fun onBackendError(exception: BackendResponseException) {
                    view?.showBackendError(exception)
                }

                override fun onError(exception: Exception) {
                    view?.showError(exception)
                }

                // Only a non-null message reports success to the view; a null message leaves the
                // screen open with no result set.
                override fun onSuccess(data: ProposalStatus) {
                    data.message?.let { message -> view?.successProposalSending(message) }
                }
            }
        )
    }

    /**
     * Also unsubscribes the use case after the base cleanup.
     */
    override fun destroy() {
        super.destroy()
        sendPartnershipProposalUC.unsubscribe()
    }
}
