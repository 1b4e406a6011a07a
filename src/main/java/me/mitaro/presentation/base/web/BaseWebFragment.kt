/*
 * Fragment variant of the web host, with the same WebView settings, cookie sync, partner-data
 * injection and progress bar, tied to the fragment's view lifecycle. A fragment cannot override
 * the activity's onKeyDown, so back navigation is handled by a key listener on the WebView itself.
 * The WebView is destroyed along with the view, so initWebView has to run again for each new view.
 */
package me.mitaro.presentation.base.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebView
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.databinding.WebFragmentBinding
import me.mitaro.presentation.base.BaseFragment
import me.mitaro.util.CookieUtils
import org.json.JSONException
import org.json.JSONObject

abstract class BaseWebFragment : BaseFragment<WebFragmentBinding>(),
        WebViewProgressListener,
        UrlLoadingCallback {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): WebFragmentBinding {
        return WebFragmentBinding.inflate(inflater, container, false)
    }

    protected fun syncCookies() {
        // Cookies are cleared before the try, so any failure below leaves no session cookie
        // instead of a stale one.
        CookieUtils.clearCookies()
        try {
            val tokens = App.appComponent.merchantRepository().tokens
            // A null token and a detached fragment (requireContext) both throw here and are caught
            // below.
            CookieUtils.syncCookies(requireContext(), tokens.token!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun initWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            // The safeBrowsingEnabled setter exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = false
            }
            webViewClient = BaseWebViewClient(this@BaseWebFragment)
            webChromeClient = BaseWebChromeClient(this@BaseWebFragment)
            // Disable long tap menu
            setOnLongClickListener { true }
            isLongClickable = false
            isHapticFeedbackEnabled = false
            this.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Fires only while the WebView has key focus. With no history it returns
                    // false, so the back key falls through to the activity.
                    if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                        goBack()
                        return true
                    }
                    return false
                }
            })
            // Downloads are handed to whichever app handles the URL instead of being loaded in the
            // WebView. With no such app the page stays as it is.
            setDownloadListener { url, _, _, _, _ ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?) {
        try {
            // Runs at every page start so pages can read currentPartner from localStorage.
            // JSONObject.quote escapes the serialized object into a JS string literal, so quotes
            // in values cannot break the script.
            val currentPartnerObj = JSONObject().apply {
                put(Constants.KEY_PARTNER_ID, App.appComponent.merchantRepository().partnerId)
                put(Constants.KEY_PARTNER_TITLE, App.appComponent.merchantRepository().partnerTitle)
                put(Constants.KEY_PLATFORM, Constants.VALUE_PLATFORM)
            }
            //Setting up init data
            webView?.evaluateJavascript("localStorage.setItem('currentPartner', ${JSONObject.quote(currentPartnerObj.toString())});", null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onProgressChanged(progress: Int) {
        // Progress 40 sets the bar to 40. At 100 it is hidden, and nothing here shows it again for
        // later loads.
        if (progress == 100) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressBar.progress = progress
        }
    }

    /**
     * Page console output is ignored here unless a subclass overrides this.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage) {
    }

    override fun onDestroyView() {
        // Must run before super, because super nulls the binding and reading it afterwards would
        // throw.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun overrideUrlLoading(url: String): Boolean {
        // Returning false lets the WebView load every URL itself.
        return false
    }
}
