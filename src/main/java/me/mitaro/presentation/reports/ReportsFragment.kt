/*
 * Shows the statistics web page inside a fragment. newInstance attaches an empty argument bundle.
 * Once the view exists, initUI syncs cookies, prepares the web view and loads a fixed address that
 * takes no parameters.
 */
package me.mitaro.presentation.reports

import android.os.Bundle
import android.view.View
import me.mitaro.R
import me.mitaro.presentation.base.web.BaseWebFragment

class ReportsFragment : BaseWebFragment() {

    companion object {
        fun newInstance(): ReportsFragment {
            val args = Bundle()
            val fragment = ReportsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getFragmentName(): String = getString(R.string.fr_reports_name)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than earlier because initUI reaches binding.webView, which needs the
        // created view.
        initUI()
    }

    override fun initUI() {
        syncCookies()
        initWebView()
        binding.webView.loadUrl("https://cabinet.example/merchant/cabinet/statistics/")
    }

}
