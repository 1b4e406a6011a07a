/*
 * Shows the merchant's deals in a pull-to-refresh list and sends taps on list items to other
 * screens. On view creation it builds the adapter and list, attaches itself to the injected
 * presenter and requests deals for a fixed set of statuses. The presenter answers through
 * showLoading, hideLoading and showDeals. The presenter is destroyed with the view and attached
 * again when the view is recreated.
 */
package me.mitaro.presentation.deals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.data.support.DealStatus
import me.mitaro.databinding.DealsFragmentBinding
import me.mitaro.domain.models.Deal
import me.mitaro.domain.models.Partner
import me.mitaro.presentation.archive.ArchiveActivity
import me.mitaro.presentation.base.BaseFragment
import me.mitaro.presentation.main.MainActivity
import me.mitaro.presentation.main.partners.PartnerClickListener
import me.mitaro.presentation.statistics.StatisticsActivity
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity

class DealsFragment : BaseFragment<DealsFragmentBinding>(), DealsView, DealClickListener, ArchiveClickListener, PartnerClickListener {

    companion object {
        fun newInstance(): DealsFragment {
            val fragment = DealsFragment()
            val bundle = Bundle()

            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var dealsAdapter: DealsAdapter
    /**
     * The same list is sent on the first load, on swipe refresh and on a partner click, so every
     * reload asks for these four statuses.
     */
    private val statuses = listOf(DealStatus.PENDING.status, DealStatus.OPEN.status, DealStatus.COMPLETED.status, DealStatus.DEMO.status)

    @Inject
    lateinit var dealsPresenter: DealsPresenter

    override fun getFragmentName() = getString(R.string.fr_deals_name)
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = DealsFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because dealsPresenter is lateinit and is read there;
        // reading it before injection throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before getDeals so that dealsAdapter and the refresh listener exist by the
        // time the presenter calls showDeals or the loading callbacks.
        initUI()
        dealsPresenter.attachView(this)
        dealsPresenter.getDeals(statuses)
    }

    override fun initUI() {
        dealsAdapter = DealsAdapter(false)
        dealsAdapter.dealListener = this
        dealsAdapter.archiveListener = this

        binding.run {
            rvActiveDeals.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = dealsAdapter
                // The list's own size doesn't change with adapter content, which lets RecyclerView
                // skip relayout when items change.
                setHasFixedSize(true)
            }

            swipeRefresh.run {
                setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorBlue300))
                setOnRefreshListener { dealsPresenter.getDeals(statuses) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying here rather than in onDestroy stops the use case's pending callbacks from
        // reaching a binding that no longer has a view.
        dealsPresenter.destroy()
    }

    override fun onDealsArchiveClick() {
        metrics.dealsArchive()
        // The result comes back to the host activity under REQUEST_ARCHIVE; this fragment doesn't
        // read it.
        ArchiveActivity.startActivityForResult(requireActivity(), Constants.REQUEST_ARCHIVE)
    }

    override fun onActivationClick(dealId: Int) {
        metrics.dealsDealActivate()
        ManualSearchActivity.startActivity(requireContext(), dealId)
    }

    override fun onDealDetailsClick(dealId: Int) {
        metrics.dealsDealDetails()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://deals.example/" + dealId))
        startActivity(intent)
    }

    override fun onStatisticsClick(dealId: Int) {
        metrics.dealsDealStatistics()
        StatisticsActivity.startActivity(requireContext(), dealId, "indicators")
    }

    override fun onDealMenuClick(deal: Deal, position: Int) {
        // The first lambda handles hiding the deal and the trailing lambda handles opening its
        // calls. The calls branch casts the host to MainActivity, so it needs that activity as the
        // host.
        DealUtils.buildBottomDialog(requireContext(), deal, {
            // Remove from list
            dealsAdapter.removeDeal(deal, position)

            // Show this item as hidden in demo deals screen
            App.appComponent.merchantRepository().isDemoDealHidden = true
        }) {
            // Show this deal's calls
            metrics.dealsOpenDealCalls()
            (activity as MainActivity).showCallsByDeal(deal.id, deal.title)
        }.show()
    }

    override fun onPartnerClick(partner: Partner) {
        // A partner change reloads the list with the same status filter.
        dealsPresenter.getDeals(statuses)
    }

    override fun showLoading() {
        // The swipe spinner also serves as the indicator for loads the user didn't start by
        // swiping.
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showDeals(deals: List<Deal>) {
        dealsAdapter.setDeals(deals)
    }
}
