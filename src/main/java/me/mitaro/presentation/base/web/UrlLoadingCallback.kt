/*
 * Navigation events; returning true from overrideUrlLoading stops the load.
 */
package me.mitaro.presentation.base.web

import android.webkit.WebView

interface UrlLoadingCallback {
    fun overrideUrlLoading(url: String): Boolean

    fun onPageStarted(webView: WebView?, url: String?)
}
