/*
 * Adapts WebChromeClient callbacks to a WebViewProgressListener. Progress values pass through
 * unchanged, and non-null console messages are forwarded while the default return value is kept.
 */
package me.mitaro.presentation.base.web

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class BaseWebChromeClient(private val webViewProgressListener: WebViewProgressListener) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webViewProgressListener.onProgressChanged(newProgress)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let { webViewProgressListener.onConsoleMessage(it) }
        return super.onConsoleMessage(consoleMessage)
    }
}
