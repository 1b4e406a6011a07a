/*
 * Displays a merchant's calls with two filters: a row of call-type chips and a list of deals, plus
 * a dialog for a single call that can dial the caller back. The fragment is the view for two
 * presenters. DealsFilterPresenter loads the deals for the list, and CallsPresenter fetches calls.
 * Every filter change, whether a chip check, a deal pick, closing the deal chip or
 * pull-to-refresh, calls getCalls again with the current values of isFilterByDealEnabled, dealId,
 * isFilterByCallTypeEnabled and callsFilterStatus. The chip row and the deals list share one area:
 * showDealsFilter and showCallsFilter swap which of the two is visible.
 */
package me.mitaro.presentation.calls

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.getkeepsafe.taptargetview.TapTargetSequence
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.data.support.DealStatus
import me.mitaro.databinding.CallsFragmentBinding
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Deal
import me.mitaro.presentation.base.BaseFragment
import me.mitaro.presentation.calls.deals_filter.DealsFilterAdapter
import me.mitaro.presentation.calls.deals_filter.DealsFilterClickListener
import me.mitaro.presentation.calls.deals_filter.DealsFilterPresenter
import me.mitaro.presentation.calls.deals_filter.DealsFilterView
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.setHtmlText
import javax.inject.Inject

/**
 * Shows info about merchant's calls
 */
class CallsFragment : BaseFragment<CallsFragmentBinding>(), CallsView, DealsFilterView,
    DealsFilterClickListener, CallClickListener {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it here.
         */
        fun newInstance(): CallsFragment {
            val bundle = Bundle()
            val fragment = CallsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var callsPresenter: CallsPresenter

    @Inject
    lateinit var dealsFilterPresenter: DealsFilterPresenter

    /**
     * Both adapters are built when the fragment object is constructed, so initRV only wires them
     * to the views.
     */
    private val callsAdapter = CallsAdapter()
    private val dealsFilterAdapter = DealsFilterAdapter()

    /**
     * Starts as ALL, but it is sent together with isFilterByCallTypeEnabled, which stays false
     * until some chip is checked.
     */
    private var callsFilterStatus: CallsFilterStatus = CallsFilterStatus.ALL

    /**
     * All four deal statuses are requested in the single getDeals call made in onViewCreated.
     */
    private val statuses: List<String> = listOf(
        DealStatus.OPEN.status, DealStatus.PENDING.status, DealStatus.COMPLETED.status, DealStatus
            .ARCHIVE.status
    )

    /**
     * Null whenever no deal filter is active; it is always set or cleared together with
     * isFilterByDealEnabled.
     */
    private var dealId: Int? = null

    /**
     * Assigned only when a call row is clicked, so onPause must check isInitialized before using
     * it.
     */
    private lateinit var callDialog: CallDialog

    private lateinit var tipsSequence: TapTargetSequence

    /**
     * Once set to true by any chip, isFilterByCallTypeEnabled is never set back to false in this
     * class.
     */
    private var isFilterByDealEnabled = false
    private var isFilterByCallTypeEnabled = false

    override fun getFragmentName(): String {
        return getString(R.string.calls_fragment_name)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CallsFragmentBinding {
        return CallsFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The views are set up before injection, which is fine because the listeners read
     * callsPresenter only when they fire. The presenters are attached before getDeals so that its
     * results can reach this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        App.appComponent.inject(this)
        callsPresenter.attachView(this)
        dealsFilterPresenter.attachView(this)
        dealsFilterPresenter.getDeals(statuses)
    }

    override fun initUI() {
        initRV()
        binding.swipeRefresh.apply {
            val color = ContextCompat.getColor(requireContext(), R.color.colorBlue300)
            setColorSchemeColors(color)
            // Pull-to-refresh is the only call site that passes true as the last argument; every
            // other reload passes false.
            setOnRefreshListener {
                callsPresenter.getCalls(
                    isFilterByDealEnabled,
                    dealId,
                    isFilterByCallTypeEnabled,
                    callsFilterStatus,
                    true
                )
            }
        }

        //Close deals filter list and show main calls filter list view
        binding.dealsFilterLayout.ibClose.setOnClickListener {
            showCallsFilter()
        }

        initCallsFilter()
        initTips()
    }

    private fun initCallsFilter() {
        binding.callsFilterLayout.apply {
            // Only the checked event triggers a load. For example, switching from Missed to
            // Incoming ignores Missed's false event, then sets INCOMING and fetches once.
            chipAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isFilterByCallTypeEnabled = true
                    callsFilterStatus = CallsFilterStatus.ALL
                    callsPresenter.getCalls(
                        isFilterByDealEnabled,
                        dealId,
                        isFilterByCallTypeEnabled,
                        callsFilterStatus,
                        false
                    )
                }
            }
            chipMissed.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isFilterByCallTypeEnabled = true
                    callsFilterStatus = CallsFilterStatus.MISSED
                    callsPresenter.getCalls(
                        isFilterByDealEnabled,
                        dealId,
                        isFilterByCallTypeEnabled,
                        callsFilterStatus,
                        false
                    )
                }
            }
            chipIncoming.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isFilterByCallTypeEnabled = true
                    callsFilterStatus = CallsFilterStatus.INCOMING
                    callsPresenter.getCalls(
                        isFilterByDealEnabled,
                        dealId,
                        isFilterByCallTypeEnabled,
                        callsFilterStatus,
                        false
                    )
                }
            }
            chipOutgoing.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isFilterByCallTypeEnabled = true
                    callsFilterStatus = CallsFilterStatus.OUTGOING
                    callsPresenter.getCalls(
                        isFilterByDealEnabled,
                        dealId,
                        isFilterByCallTypeEnabled,
                        callsFilterStatus,
                        false
                    )
                }
            }
            // Closing the deal chip removes only the deal filter, and the reload keeps the current
            // call-type filter.
            chipDeal.setOnCloseIconClickListener {
                binding.callsFilterLayout.chipDeal.visibility = View.GONE
                isFilterByDealEnabled = false
                dealId = null
                callsPresenter.getCalls(
                    isFilterByDealEnabled,
                    dealId,
                    isFilterByCallTypeEnabled,
                    callsFilterStatus,
                    false
                )
            }
            // Tapping the deal chip or the filter button opens the same deals list, so the user
            // can pick another deal.
            chipDeal.setOnClickListener {
                showDealsFilter()
            }
            ibFilter.setOnClickListener {
                showDealsFilter()
            }
        }
    }

    private fun initTips() {
        // Builds a one-entry map that anchors the filter tip on ibFilter; the sequence is started
        // again on every onResume.
        val tips = mutableMapOf(
            Constants.FILTER_CALLS_TIP to UIUtils.buildTip(
                binding.callsFilterLayout.ibFilter,
                Constants.FILTER_CALLS_TIP_ID,
                getString(R.string.calls_fragment_filter_tip_title),
                getString(R.string.calls_fragment_filter_tip_desc)
            )
        )
        tipsSequence = UIUtils.buildTipsSequence(tips, requireActivity())
    }

    private fun showTips() {
       tipsSequence.start()
    }

    /**
     * Hides the chip row and shows the deals list scrolled to its top.
     */
    private fun showDealsFilter() {
        binding.callsFilterLayout.llCallsFilter.visibility = View.GONE
        binding.dealsFilterLayout.llDealsFilter.visibility = View.VISIBLE
        binding.dealsFilterLayout.rvDealsFilter.scrollToPosition(0)
    }

    /**
     * Resets the adapter's archive state to false, the same state that onArchiveClick sets, so the
     * list reopens in that state.
     */
    private fun showCallsFilter() {
        binding.dealsFilterLayout.llDealsFilter.visibility = View.GONE
        binding.callsFilterLayout.llCallsFilter.visibility = View.VISIBLE
        dealsFilterAdapter.updateArchiveState(false)
    }

    private fun initRV() {
        callsAdapter.setListener(this)
        binding.rvCalls.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = callsAdapter
            setHasFixedSize(true)
        }
        dealsFilterAdapter.setListener(this)
        binding.dealsFilterLayout.rvDealsFilter.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dealsFilterAdapter
            // Change animations are turned off for the deals list so that updated rows are redrawn
            // without the default change animation.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onResume() {
        super.onResume()
        showTips()
    }

    override fun onPause() {
        super.onPause()
        if (::callDialog.isInitialized) {
            // Forwards the pause to whichever dialog was created last.
            callDialog.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callsPresenter.destroy()
        dealsFilterPresenter.destroy()
    }

    override fun onArchiveClick(needShowArchivedDeals: Boolean) {
        dealsFilterAdapter.updateArchiveState(needShowArchivedDeals)
    }

    /**
     * Called from the deals list and also passed to CallDialog as ::onDealClick, so picking a deal
     * in the dialog applies the same filter. It shows the deal chip with the title, returns to the
     * chip row and reloads for that deal.
     */
    override fun onDealClick(id: Int, title: String?) {
        binding.callsFilterLayout.chipDeal.apply {
            setHtmlText(title)
            visibility = View.VISIBLE
        }
        showCallsFilter()
        isFilterByDealEnabled = true
        dealId = id
        callsPresenter.getCalls(
            isFilterByDealEnabled,
            dealId,
            isFilterByCallTypeEnabled,
            callsFilterStatus,
            false
        )
    }

    override fun onCallClick(call: Call, position: Int) {
        // Highlights the clicked row. The trailing lambda resets the selection to NO_POSITION when
        // the dialog invokes it. Each click replaces callDialog with a new dialog.
        callsAdapter.setSelected(position)
        callDialog = CallDialog(
            requireContext(),
            call,
            ::onDealClick,
            ::onCallBackClick
        ) {
            callsAdapter.setSelected(RecyclerView.NO_POSITION)
        }
        callDialog.show()
    }

    private fun onCallBackClick(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + number)
        startActivity(dialIntent)
    }

    override fun showFilterProgress() {
        // While deals load, the filter button is swapped for a progress bar, so the deals list
        // cannot be opened mid-load.
        binding.callsFilterLayout.ibFilter.visibility = View.GONE
        binding.callsFilterLayout.pbDeals.visibility = View.VISIBLE
    }

    override fun hideFilterProgress() {
        binding.callsFilterLayout.pbDeals.visibility = View.GONE
        binding.callsFilterLayout.ibFilter.visibility = View.VISIBLE
    }

    /**
     * Active and archived deals arrive through separate callbacks and are stored separately in the
     * adapter.
     */
    override fun setActiveDeals(deals: List<Deal>) {
        dealsFilterAdapter.setActiveDeals(deals)
    }

    override fun setArchivedDeals(deals: List<Deal>) {
        dealsFilterAdapter.setArchiveDeals(deals)
    }

    override fun showLoading() {
        // The swipe-refresh spinner doubles as the loading indicator for calls.
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setCalls(calls: List<Call>) {
        callsAdapter.setCalls(calls)
        // The adapter's item count is used both to pick the plural form and as the format
        // argument; for example, 3 calls give the form for 3 with 3 inserted.
        binding.tvCallsCount.text = resources.getQuantityString(
            R.plurals.calls_fragment_calls_count,
            callsAdapter.itemCount,
            callsAdapter.itemCount
        )
    }
}
