/*
 * Shows the user's archived deals in a pull-to-refresh list. It works as the DealsView for an
 * injected DealsPresenter. onCreate builds the views, then injects and attaches the presenter,
 * then requests deals. The presenter answers through showLoading, hideLoading and showDeals. Row
 * actions come back through DealClickListener. They open the deal page, the activation search or
 * statistics. The calls action in the menu ends the screen with RESULT_SHOW_CALLS, so the screen
 * that opened it can show that deal's calls. The presenter is destroyed in onDestroy.
 */
package me.mitaro.presentation.archive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.data.support.DealStatus
import me.mitaro.databinding.ArchiveActivityBinding
import me.mitaro.domain.models.Deal
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.deals.DealClickListener
import me.mitaro.presentation.deals.DealUtils
import me.mitaro.presentation.deals.DealsAdapter
import me.mitaro.presentation.deals.DealsPresenter
import me.mitaro.presentation.deals.DealsView
import me.mitaro.presentation.statistics.StatisticsActivity
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity

class ArchiveActivity : BaseActivity<ArchiveActivityBinding>(), DealsView, DealClickListener {

    @Inject
    lateinit var dealsPresenter: DealsPresenter
    private lateinit var dealsAdapter: DealsAdapter
    /**
     * This holds a single archive status. The first load and every pull-to-refresh reuse it, so
     * both queries match.
     */
    private val statuses = listOf(DealStatus.ARCHIVE.status)

    override fun getActivityName(): String = getString(R.string.act_archive_name)

    override fun getViewBinding(): ArchiveActivityBinding = ArchiveActivityBinding.inflate(layoutInflater)

    /**
     * initUI can run before injection because the presenter is touched there only inside the
     * refresh listener, which fires later. attachView must come before getDeals so the loading and
     * result callbacks have a view to update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        App.appComponent.inject(this)
        dealsPresenter.attachView(this)
        dealsPresenter.getDeals(statuses)
    }

    override fun initUI() {
        binding.toolbarLayout.toolbar.run {
            initToolbar(this, getString(R.string.act_archive_name))
        }
        dealsAdapter = DealsAdapter(true).apply {
            dealListener = this@ArchiveActivity
        }
        binding.rvArchivedDeals.run {
            layoutManager = LinearLayoutManager(context)
            adapter = dealsAdapter
            setHasFixedSize(true)
        }
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorBlue300))

        binding.swipeRefresh.setOnRefreshListener {
            dealsPresenter.getDeals(statuses)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dealsPresenter.destroy()
    }

    override fun onDealDetailsClick(dealId: Int) {
        // Opens the deal's public page in whatever handles ACTION_VIEW. The id is appended to the
        // path, so deal 42 opens the page ending in /42.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://deals.example/$dealId")))
    }

    override fun onActivationClick(dealId: Int) {
        ManualSearchActivity.startActivity(this, dealId)
    }

    override fun onStatisticsClick(dealId: Int) {
        StatisticsActivity.startActivity(this, dealId, Constants.TAB_STATISTICS)
    }

    override fun onDealMenuClick(deal: Deal, position: Int) {
        // The second lambda is the calls action. It logs the metric, puts the deal id and title
        // into a result Intent, and closes the screen. Inside apply, finish() resolves to this
        // activity, since Intent has no finish. setResult runs first, so the caller receives the
        // extras.
        DealUtils.buildBottomDialog(this, deal, {}) {
            metrics.dealsOpenDealCalls()

            Intent().apply {
                putExtra(Constants.EXTRA_DEAL_ID, deal.id)
                putExtra(Constants.EXTRA_DEAL_TITLE, deal.title)
                setResult(Constants.RESULT_SHOW_CALLS, this)
                finish()
            }
        }.show()
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Visibility is chosen from the adapter after setDeals. An empty list hides the RecyclerView
     * and shows the empty-list text, and any other list does the reverse.
     */
    override fun showDeals(deals: List<Deal>) {
        dealsAdapter.setDeals(deals)
        if (dealsAdapter.isEmpty()) {
            binding.rvArchivedDeals.visibility = View.GONE
            binding.tvEmptyList.visibility = View.VISIBLE
        } else {
            binding.rvArchivedDeals.visibility = View.VISIBLE
            binding.tvEmptyList.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Callers must start this screen for a result and check for RESULT_SHOW_CALLS in
         * onActivityResult to read the deal id and title extras.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ArchiveActivity::class.java), requestCode)
        }
    }

}
