/*
 * Opens a web page with the report for one deal. startActivity puts the deal id into the Intent,
 * and onCreate reads it before calling initUI. initUI then syncs cookies, sets up the inherited
 * web view and loads the report URL with the id appended at its end.
 */
package me.mitaro.presentation.payouts

import android.content.Context
import android.content.Intent
import android.os.Bundle

import me.mitaro.R
import me.mitaro.presentation.base.web.BaseWebActivity

class PayoutsActivity : BaseWebActivity() {

    override fun getActivityName(): String = getString(R.string.act_payouts_name)

    private var dealId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when no id was passed, so the URL then ends in -1.
        dealId = intent.getIntExtra(EXTRA_DEAL_ID, -1)
        initUI()
    }

    override fun initUI() {
        binding.toolbarLayout.toolbar
                .initToolbar(getString(R.string.act_payouts_name))
        syncCookies()
        initWebView()
        binding.webView.loadUrl("https://shop.example/merchant/cabinet/webview/report/" + dealId)
    }

    companion object {

        private const val EXTRA_DEAL_ID = "EXTRA_DEAL_ID"

        fun startActivity(context: Context, dealId: Int) {
            val intent = Intent(context, PayoutsActivity::class.java)
            intent.putExtra(EXTRA_DEAL_ID, dealId)
            context.startActivity(intent)
        }
    }
}
