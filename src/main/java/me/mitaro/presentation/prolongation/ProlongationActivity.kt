/*
 * Opens the web page for extending one deal inside the shared web screen. The deal id travels as
 * an intent extra set by startActivity, is read in onCreate, and is appended to the page address
 * after cookies are synced and the web view is prepared.
 */
package me.mitaro.presentation.prolongation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.presentation.base.web.BaseWebActivity

class ProlongationActivity : BaseWebActivity() {

    /**
     * Stays -1 when the intent carries no deal id, and that -1 is then appended to the address as
     * is.
     */
    private var dealId: Int = -1

    companion object {
        fun startActivity(context: Context, dealId: Int) {
            val intent = Intent(context, ProlongationActivity::class.java)
            intent.putExtra(Constants.EXTRA_DEAL_ID, dealId)
            context.startActivity(intent)
        }
    }

    override fun getActivityName(): String = getString(R.string.act_prolongation_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealId = intent.getIntExtra(Constants.EXTRA_DEAL_ID, -1)
        initUI()
    }

    override fun initUI() {
        initToolbar(binding.toolbarLayout.toolbar, getString(R.string.act_prolongation_name))
        // Runs before loadUrl, so the page request is made only after the cookie sync step.
        syncCookies()
        initWebView()
        binding.webView.loadUrl("https://cabinet.example/merchant/cabinet/webview/extend/deal/" + dealId)
    }

}
