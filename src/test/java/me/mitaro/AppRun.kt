package me.mitaro

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import me.mitaro.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: README's command to start the app from its launcher against a running backend
 * (-Dapp.host=http://127.0.0.1:PORT/). It prints the screen the app reaches and its texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    @Test
    fun start() {
        pointAppAt(System.getProperty("app.host") ?: error("give the backend as -Dapp.host=http://127.0.0.1:PORT/"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        // Lets the first requests answer before the texts are read
        repeat(10) { Thread.sleep(100); waitFor { true } }
        println("Screen: ${screenClass.simpleName}")
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
