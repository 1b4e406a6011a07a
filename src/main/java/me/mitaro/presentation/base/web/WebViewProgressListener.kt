/*
 * Receives page load progress, 0 to 100, and console messages.
 */
package me.mitaro.presentation.base.web

import android.webkit.ConsoleMessage

interface WebViewProgressListener {
    fun onProgressChanged(progress: Int)

    fun onConsoleMessage(consoleMessage: ConsoleMessage)
}
