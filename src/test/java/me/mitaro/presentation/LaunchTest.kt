/*
 * Starts the activity the manifest declares as launcher, found by class name from the package's
 * launch intent, and reads the next activity it starts. With no tokens stored, the test expects
 * EntryActivity. Once both Hawk tokens are put, it expects MainActivity.
 */
package me.mitaro.presentation

import android.content.Intent
import com.orhanobut.hawk.Hawk
import me.mitaro.keepNetworkLocal
import me.mitaro.data.merchant.datasources.MerchantLocalDataSource
import me.mitaro.presentation.entry.EntryActivity
import me.mitaro.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's activity, under the real App and its component, routes by the stored tokens. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun setUpClass() = keepNetworkLocal()
    }

    private fun launch(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java), launcher).setup().get()
        // This is null if the splash started nothing, and the assertion then fails on a null class
        // name rather than throwing.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutTokensOpensEntry() {
        assertEquals(EntryActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    fun withTokensOpensMain() {
        // Both tokens are put before launch, so the splash finds them when it is created.
        Hawk.put(MerchantLocalDataSource.TOKEN, "access")
        Hawk.put(MerchantLocalDataSource.REFRESH_TOKEN, "refresh")
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
    }
}
