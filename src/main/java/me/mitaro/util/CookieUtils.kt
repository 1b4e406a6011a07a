/*
 * Manages WebView state: it turns on remote debugging for debuggable builds, writes an auth token
 * cookie for the URL from resources, and clears all cookies.
 */
package me.mitaro.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.CookieManager
import android.webkit.WebView
import me.mitaro.R

object CookieUtils {

    /**
     * Включает отладку WebView для debug-сборок
     */
    fun setDebuggable(applicationInfo: ApplicationInfo) {
        // This is a bitwise test of FLAG_DEBUGGABLE, so only builds with the debuggable flag set
        // allow WebView inspection.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Установка [token] в куки
     */
    fun syncCookies(context: Context, token: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(
            context.getString(R.string.cookies_url),
            "auth_access=$token; Domain=.merchant.example; Path=/; Secure;"
        )
        // flush writes the cookie store to persistent storage right away instead of waiting for
        // WebView's periodic sync.
        cookieManager.flush()
    }

    /**
     * Удаление Cookie
     */
    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
