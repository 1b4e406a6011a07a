/*
 * Opens one tab of a deal's statistics as a web page. startActivity passes the deal id and a tab
 * string as extras. onCreate reads them into fields, and initUI builds the address from both after
 * the toolbar, cookie sync and web view are set up.
 */
package me.mitaro.presentation.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.presentation.base.web.BaseWebActivity

class StatisticsActivity : BaseWebActivity() {

    private var dealId: Int = -1
    /**
     * Null when the extra is absent; the string template then writes the text "null" as the last
     * path segment.
     */
    private var tabTitle: String? = null

    companion object {
        fun startActivity(context: Context, dealId: Int, tab: String) {
            val intent = Intent(context, StatisticsActivity::class.java)
            intent.putExtra(Constants.EXTRA_DEAL_ID, dealId)
            intent.putExtra(Constants.EXTRA_OPEN_TAB, tab)
            context.startActivity(intent)
        }
    }

    override fun getActivityName(): String = getString(R.string.act_statistics_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealId = intent.getIntExtra(Constants.EXTRA_DEAL_ID, -1)
        tabTitle = intent.getStringExtra(Constants.EXTRA_OPEN_TAB)
        initUI()
    }

    override fun initUI() {
        initToolbar(binding.toolbarLayout.toolbar, getString(R.string.act_statistics_name))
        syncCookies()
        initWebView()
        // For example, dealId 42 and tab "sales" give ".../cabinet/deals/42/sales".
        binding.webView.loadUrl("https://cabinet.example/merchant/cabinet/deals/" + "$dealId/$tabTitle")
    }

}
