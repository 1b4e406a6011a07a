/*
 * Forwards page-start events and navigation decisions from the WebView to a UrlLoadingCallback,
 * dropping the favicon.
 */
package me.mitaro.presentation.base.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BaseWebViewClient(private val urlLoadingCallback: UrlLoadingCallback) : WebViewClient() {

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        urlLoadingCallback.onPageStarted(webView, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null" through the template and is still passed on.
        return urlLoadingCallback.overrideUrlLoading("${request?.url}")
    }
}
