/*
 * Loads the list of calls through GetCallsUC, caches it, and pushes a filtered copy to CallsView.
 * getCalls either fetches afresh and filters on success, or, when not refreshed, only re-filters
 * the cached list, so changing a filter needs no network trip. The init block starts an unfiltered
 * fetch as soon as the presenter is built, and destroy cancels pending GetCallsUC work.
 */
package me.mitaro.presentation.calls

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Call
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.FilterCallsUC
import me.mitaro.domain.usecases.GetCallsUC
import me.mitaro.presentation.base.BasePresenter

class CallsPresenter @Inject constructor(
        private val getCallsUC: GetCallsUC,
        private val filterCallsUC: FilterCallsUC
) : BasePresenter<CallsView>() {

    /**
     * Last fetched list; it stays empty until the first successful fetch, so filtering before then
     * works on an empty list.
     */
    private var calls: List<Call> = emptyList()

    init {
        // Initial load: all filters off, status ALL, and a network fetch.
        getCalls(false, null, false, CallsFilterStatus.ALL, true)
    }

    fun getCalls(isFilterByDealEnabled: Boolean, dealId: Int?, isFilterByCallTypeEnabled: Boolean,
                 callsFilterStatus: CallsFilterStatus, isRefreshed: Boolean) {

        if (isRefreshed) {
            getCallsUC.execute(GetCallsUC.Params(null), object : BaseObserver<List<Call>>() {

                override fun onLoading(isLoading: Boolean) {
                    if (isLoading) view?.showLoading() else if (!isLoading) view?.hideLoading()
                }

                override fun onSuccess(data: List<Call>) {
                    // The cache is replaced before filtering so later non-refreshed calls
                    // re-filter this data.
                    calls = data
                    filterCalls(
                            isFilterByDealEnabled,
                            dealId,
                            isFilterByCallTypeEnabled,
                            callsFilterStatus
                    )
                }

                override fun onBackendError(exception: BackendResponseException) {
                    view?.showBackendError(exception)
                }

                override fun onError(exception: Exception) {
                    view?.showError(exception)
                }
            })
        } else {
            // No fetch here: the cached calls are filtered again with the new settings.
            filterCalls(
                    isFilterByDealEnabled,
                    dealId,
                    isFilterByCallTypeEnabled,
                    callsFilterStatus
            )
        }
    }

    private fun filterCalls(isFilterByDealEnabled: Boolean, dealId: Int?,
                            isFilterByCallTypeEnabled: Boolean, callsFilterStatus: CallsFilterStatus) {

        val filteredCalls = filterCallsUC.run(
                calls,
                FilterCallsUC.Params(
                        isFilterByDealEnabled,
                        dealId,
                        isFilterByCallTypeEnabled,
                        callsFilterStatus
                )
        )

        // Skipped when no view is attached, but the cached list remains for a later re-filter.
        view?.setCalls(filteredCalls)
    }

    override fun destroy() {
        super.destroy()

        getCallsUC.unsubscribe()
    }
}
