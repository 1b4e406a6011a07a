/*
 * Fetches deals with the given statuses through GetDealsUC and splits them for the deals filter
 * view. On success, deals whose status equals the archive status go to setArchivedDeals and the
 * rest go to setActiveDeals. Loading state and errors go to the view's progress and error methods.
 * destroy cancels pending GetDealsUC work.
 */
package me.mitaro.presentation.calls.deals_filter

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.data.support.DealStatus
import me.mitaro.domain.models.Deal
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.GetDealsUC
import me.mitaro.presentation.base.BasePresenter

class DealsFilterPresenter @Inject constructor(
        private val getDealsUC: GetDealsUC
) : BasePresenter<DealsFilterView>() {

    fun getDeals(statuses: List<String>) {
        getDealsUC.execute(
                GetDealsUC.Params(statuses),
                object : BaseObserver<List<Deal>>() {

                    override fun onLoading(isLoading: Boolean) {
                        if (isLoading) view?.showFilterProgress() else if (!isLoading) view?.hideFilterProgress()
                    }

                    override fun onSuccess(data: List<Deal>) {
                        // Two passes over the same list split it into archived and other deals, so
                        // each deal lands in exactly one list.
                        val archiveDeals = data.filter { deal -> deal.status == DealStatus.ARCHIVE.status }
                        val activeDeals = data.filter { deal -> deal.status != DealStatus.ARCHIVE.status }

                        // Archived deals are set first; in DealsFilterAdapter only setting active
                        // deals triggers a redraw.
                        view?.setArchivedDeals(archiveDeals)
                        view?.setActiveDeals(activeDeals)
                    }

                    override fun onBackendError(exception: BackendResponseException) {
                        view?.showBackendError(exception)
                    }

                    override fun onError(exception: Exception) {
                        view?.showError(exception)
                    }
                }
        )
    }

    override fun destroy() {
        super.destroy()

        getDealsUC.unsubscribe()
    }
}
