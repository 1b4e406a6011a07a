/*
 * Walks the merchant screens end to end under Robolectric against a local BackendServer: sign-in,
 * main and its tabs, deal cards and their menus, the archive, calls, web pages, QR and manual
 * voucher search, activation, the profile and the update type. Each test starts from signedInMain,
 * which starts the server on first use in the test and opens main with the intent Splash starts;
 * stop closes screens and shuts the server afterwards. Robolectric neither lays lists out nor runs
 * delayed work by itself, so rows measures lists by hand and pass advances the main looper, mostly
 * inside waitFor polls. Navigation is checked by taking the intents a screen started from its
 * shadow, and where needed reopening them with openScreen.
 */
package me.mitaro.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.Camera
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import me.mitaro.App
import me.mitaro.R
import me.mitaro.closeScreens
import me.mitaro.domain.models.DealShort
import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.archive.ArchiveActivity
import me.mitaro.presentation.calls.CallDialog
import me.mitaro.presentation.main.MainActivity
import me.mitaro.presentation.payouts.PayoutsActivity
import me.mitaro.presentation.profile.ProfileActivity
import me.mitaro.presentation.prolongation.ProlongationActivity
import me.mitaro.presentation.splash.SplashActivity
import me.mitaro.presentation.statistics.StatisticsActivity
import me.mitaro.presentation.voucher_activation.SuccessActivationActivity
import me.mitaro.presentation.voucher_activation.VoucherActivationActivity
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity
import me.mitaro.openScreen
import me.mitaro.startBackend
import me.mitaro.util.extensions.getFlexibleUpdateVersion
import me.mitaro.util.extensions.getImmediateUpdateVersion
import me.mitaro.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MerchantJobsTest {

    /**
     * Started by the first signedInMain call of a test and reused by later calls in the same test,
     * as in the profile test.
     */
    private lateinit var server: BackendServer

    @After
    fun stop() {
        closeScreens()
        server.shutdown()
    }

    /**
     * Signs in as the seed merchant the way the sign-in screens do (by email and password, or by
     * phone and the code sent), then opens main as Splash does.
     */
    private fun signedInMain(phone: String? = null): MainActivity {
        // JUnit makes a new instance per test, so this starts a fresh server once per test.
        if (!::server.isInitialized) server = startBackend()
        val repository = App.appComponent.merchantRepository()
        val clientId = App.appComponent.appRepository().clientId
        runBlocking {
            // Without a phone, signs in by login and password. With one, requests a code, reads
            // the code the server issued for that hash and signs in with both; the !! fail if the
            // server returns no hash or no code.
            val tokens = if (phone == null) repository.authWithLoginAndPassword("merchant@mail.example", "password1", clientId)
                else repository.requestCodeWithLogin(phone, clientId).hash!!.let { repository.authWithHashAndCode(it, server.code(it)!!, clientId) }
            // check throws if the account is not a merchant.
            check(repository.isMerchant(tokens))
        }
        // Main is opened with the exact intent Splash started, so any extras Splash adds are
        // present.
        val splash = openScreen(SplashActivity::class.java)
        return openScreen(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
    }

    /** Lets the clock run, so layout passes and delayed work happen. */
    private fun pass(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** Lays the list out tall enough for all its rows and gives their views. */
    private fun RecyclerView.rows(): List<View> {
        // Forces a fresh layout 1080 px wide and 20000 px tall, so every row of a short list is
        // bound; the !! fails for a row past that height.
        requestLayout()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Rows without tvId are skipped; text such as "ID 101" becomes 101, and the demo deal reads as
     * 0. toInt throws on any other text.
     */
    private fun RecyclerView.dealIds() = rows().mapNotNull { it.findViewById<TextView?>(R.id.tvId)?.text?.removePrefix("ID ")?.toString()?.toInt() }

    @Test
    fun mainScreenShowsThePartnerAndSwitchesIt() {
        val main = signedInMain()
        val title = main.findViewById<TextView>(R.id.tvPartnerTitle)
        assertEquals("Салон «Лотос»", title.text.toString())
        val deals = main.findViewById<RecyclerView>(R.id.rvActiveDeals)
        // pass inside the poll lets loading and layout run between checks; the first partner shows
        // the demo deal and deals 101 to 103.
        waitFor { pass(); deals.dealIds() == listOf(0, 101, 102, 103) }

        main.findViewById<View>(R.id.llSelectPartner).performClick()
        // The partner picker is a bottom sheet; choosing its second row changes the title at once
        // and reloads that partner's deals.
        val partners = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rvPartners)!!
        waitFor { partners.adapter!!.itemCount == 2 }
        partners.rows()[1].performClick()
        assertEquals("Кафе «Самал»", title.text.toString())
        waitFor { pass(); deals.dealIds() == listOf(201, 202, 204) }
    }

    @Test
    fun mainScreenTabsAndProfileMenu() {
        val main = signedInMain()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        main.findViewById<View>(R.id.action_calls).performClick()
        // The calls tab is page 3 and reports is page 1.
        assertEquals(3, pager.currentItem)
        main.findViewById<View>(R.id.action_reports).performClick()
        assertEquals(1, pager.currentItem)
        // Back from another tab returns to the deals
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(0, pager.currentItem)

        // Fires the toolbar's profile item directly, as a menu tap would.
        main.findViewById<Toolbar>(R.id.mainToolbarLayout).menu.performIdentifierAction(R.id.action_profile, 0)
        assertEquals(ProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenConnectionBanner() {
        val main = signedInMain()
        val banner = main.findViewById<TextView>(R.id.tvConnection)
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        val network = main.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        // Calls every registered network callback, first as the system would on losing the network
        // and then on its return; the banner shows the lost text, then the available text, and
        // hides 3 s later.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        pass()
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(main.getString(R.string.act_main_connection_lost), banner.text.toString())
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        pass()
        assertEquals(main.getString(R.string.act_main_connection_available), banner.text.toString())
        pass(3000)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun mainScreenTipsAreShownOnce() {
        val main = signedInMain()
        // Lets 3 s pass before looking for the first tip.
        pass(3000)
        // For each tip in turn: touches 10 px inside its target's on-screen corner, clicks, and
        // lets 1 s pass before the next tip.
        listOf(R.id.action_reports, R.id.ibQR, R.id.action_calls).forEach { id ->
            val tip = tapTarget(main)!!
            val target = IntArray(2).also { main.findViewById<View>(id).getLocationOnScreen(it) }
            pass(1000)
            tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, target[0] + 10f, target[1] + 10f, 0))
            tip.performClick()
            pass(1000)
        }
        assertEquals(setOf("open_reports", "open_qr_scanner", "open_calls"), App.appComponent.appRepository().showedTips)
        main.finish()
        // A new main after the first one finishes shows no tip even after 4 s, because all three
        // are recorded as shown.
        val again = openScreen(MainActivity::class.java)
        pass(4000)
        assertNull(tapTarget(again))
    }

    /**
     * Finds a TapTargetView added directly to the window's decor view, or null if there is none.
     */
    private fun tapTarget(activity: Activity) = (activity.window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<TapTargetView>().firstOrNull()
    }

    /**
     * findViewById that throws NullPointerException when the id is missing.
     */
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    /** The deals tab once it shows its first list. */
    private fun dealsOf(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvActiveDeals).also { list ->
        waitFor { pass(); list.dealIds() == listOf(0, 101, 102, 103) }
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one start and
     * stays in step with the clicks.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Opens the card's more menu; the cast fails unless the latest dialog is a BottomSheetDialog.
     */
    private fun menuOf(card: View): BottomSheetDialog {
        card.view<View>(R.id.ivMore).performClick()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    /**
     * Pull to refresh: the layout calls its listener when a pull's spinner animation ends, which
     * Robolectric never draws, so the listener is called as the layout would.
     */
    private fun RecyclerView.pull() {
        // The private mListener field is read by reflection, and the cast fails if no listener is
        // set.
        val layout = parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun dealsListStylesEachStatusAndRefreshes() {
        val main = signedInMain()
        val list = dealsOf(main)
        // Destructures the first four rows in list order: demo, open, pending and completed deals.
        val (demo, open, pending, completed) = list.rows()
        assertEquals(main.getColor(R.color.colorBlue500), demo.view<TextView>(R.id.tvDuration).currentTextColor)
        assertEquals(View.GONE, demo.view<View>(R.id.btnOpenDeal).visibility)
        assertEquals(View.GONE, open.view<View>(R.id.tvInactive).visibility)
        assertEquals(View.VISIBLE, pending.view<View>(R.id.tvInactive).visibility)
        assertEquals(main.getColor(R.color.colorOrange), completed.view<TextView>(R.id.tvDuration).currentTextColor)

        // Changes the server's count directly; only a refresh brings it to row 1.
        server.state.deals.first { it.id == 101 }.activated = 18
        list.pull()
        waitFor { pass(); list.rows()[1].view<TextView>(R.id.tvActivated).text.toString() == "Activated: 18" }

        // A refresh that cannot reach the server says so
        server.shutdown()
        list.pull()
        // The snackbar's text view may not exist yet, hence the safe calls.
        waitFor { pass(); main.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == main.getString(R.string.network_connection_error) }
    }

    @Test
    fun dealCardActions() {
        val main = signedInMain()
        // Row 1 is deal 101.
        val card = dealsOf(main).rows()[1]
        card.view<View>(R.id.btnActivate).performClick()
        started(main).run { assertEquals(ManualSearchActivity::class.java.name, component!!.className); assertEquals(101, getIntExtra("EXTRA_DEAL_ID", -1)) }
        card.view<View>(R.id.btnOpenDeal).performClick()
        started(main).run { assertEquals(Intent.ACTION_VIEW, action); assertEquals("https://deals.example/101", dataString) }
        card.view<View>(R.id.btnStatistics).performClick()
        started(main).run { assertEquals(StatisticsActivity::class.java.name, component!!.className); assertEquals("indicators", getStringExtra("EXTRA_OPEN_TAB")) }

        // Each menu item opens statistics on the matching tab; the menu is opened again for each
        // item.
        mapOf(R.id.tvStatistics to "indicators", R.id.tvQuestions to "comments", R.id.tvReviews to "reviews").forEach { (item, tab) ->
            menuOf(card).findViewById<View>(item)!!.performClick()
            started(main).run { assertEquals(StatisticsActivity::class.java.name, component!!.className); assertEquals(tab, getStringExtra("EXTRA_OPEN_TAB")) }
        }
        // Payouts and prolongation both receive the deal id 101.
        mapOf(R.id.tvPayoutsReport to PayoutsActivity::class.java, R.id.llProlong to ProlongationActivity::class.java).forEach { (item, page) ->
            menuOf(card).findViewById<View>(item)!!.performClick()
            started(main).run { assertEquals(page.name, component!!.className); assertEquals(101, getIntExtra("EXTRA_DEAL_ID", -1)) }
        }
        // A deal that cannot be prolonged has no such item, and only the demo deal can be hidden
        assertEquals(View.GONE, menuOf(dealsOf(main).rows()[2]).findViewById<View>(R.id.llProlong)!!.visibility)
        assertEquals(View.GONE, menuOf(card).findViewById<View>(R.id.tvHideDemo)!!.visibility)

        // The calls item switches main to the calls tab filtered by this deal.
        menuOf(card).findViewById<View>(R.id.tvCalls)!!.performClick()
        assertCallsTabFilteredBy(main, "Скидка 50% на массаж спины", listOf(7001))
    }

    @Test
    fun hidingTheDemoDealKeepsItHidden() {
        val main = signedInMain()
        val list = dealsOf(main)
        // Hiding removes the demo at once, a refresh keeps it out, and the repository stores the
        // choice.
        menuOf(list.rows()[0]).findViewById<View>(R.id.tvHideDemo)!!.performClick()
        assertEquals(listOf(101, 102, 103), list.dealIds())
        list.pull()
        // Waits for the refresh spinner to stop, so the list reflects the reloaded deals.
        waitFor { pass(); !(list.parent as SwipeRefreshLayout).isRefreshing }
        assertEquals(listOf(101, 102, 103), list.dealIds())
        assertTrue(App.appComponent.merchantRepository().isDemoDealHidden)
    }

    @Test
    fun archiveListsArchivedDealsAndItsCallsActionFiltersTheCallsTab() {
        val main = signedInMain()
        // The archive button is on the last row and starts the archive for a result with request
        // code 109.
        dealsOf(main).rows().last().view<View>(R.id.btnArchive).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(109, request.requestCode)
        val archive = openScreen(ArchiveActivity::class.java, request.intent)
        val list = archive.findViewById<RecyclerView>(R.id.rvArchivedDeals)
        waitFor { pass(); list.dealIds() == listOf(104) }
        // The archived deal 104 has its activate button disabled and labelled Completed.
        list.rows()[0].view<Button>(R.id.btnActivate).run { assertFalse(isEnabled); assertEquals("Completed", text.toString()) }

        menuOf(list.rows()[0]).findViewById<View>(R.id.tvCalls)!!.performClick()
        // Its calls action finishes the archive with result code 702; handing that result back to
        // main must open the filtered calls tab.
        assertTrue(archive.isFinishing)
        assertEquals(702, shadowOf(archive).resultCode)
        shadowOf(main).receiveResult(request.intent, 702, shadowOf(archive).resultIntent)
        assertCallsTabFilteredBy(main, "SPA-программа «Релакс»", listOf(7002))
    }

    /** Main shows the calls tab with only the deal's calls (given by their phone ids). */
    private fun assertCallsTabFilteredBy(main: MainActivity, dealTitle: String, phoneIds: List<Int>) {
        // Page 3 is the calls tab; chipDeal shows the deal title, and the rows' tvPhoneId texts
        // must read Call # plus each id, in order.
        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        main.findViewById<TextView>(R.id.chipDeal).run { assertEquals(View.VISIBLE, visibility); assertEquals(dealTitle, text.toString()) }
        val calls = main.findViewById<RecyclerView>(R.id.rvCalls)
        waitFor { pass(); calls.rows().map { it.view<TextView>(R.id.tvPhoneId).text.toString() } == phoneIds.map { "Call #$it" } }
    }

    @Test
    fun webPagesLoadWithTheAuthCookieAndThePartner() {
        val main = signedInMain()
        val token = App.appComponent.merchantRepository().tokens.token
        // The reports tab is a page too
        main.findViewById<View>(R.id.action_reports).performClick()
        // The reports tab loads the statistics page in its own webView with the auth cookie set.
        assertEquals("https://cabinet.example/merchant/cabinet/statistics/", assertWebPage(main.findViewById(R.id.webView)!!, token))

        val card = dealsOf(main).rows()[1]
        card.view<View>(R.id.btnStatistics).performClick()
        // Collects the starts for statistics, payouts and prolongation of deal 101.
        val pages = mutableListOf(started(main))
        listOf(R.id.tvPayoutsReport, R.id.llProlong).forEach { menuOf(card).findViewById<View>(it)!!.performClick(); pages += started(main) }
        val urls = pages.map { page ->
            CookieManager.getInstance().removeAllCookies(null)
            @Suppress("UNCHECKED_CAST")
            val activity = openScreen(Class.forName(page.component!!.className) as Class<Activity>, page)
            assertWebPage(activity.findViewById(R.id.webView)!!, token)
        }
        assertEquals(listOf(
            "https://cabinet.example/merchant/cabinet/deals/101/indicators",
            "https://shop.example/merchant/cabinet/webview/report/101",
            "https://cabinet.example/merchant/cabinet/webview/extend/deal/101"), urls)
    }

    /** The page has the auth cookie and, once it starts, the partner in local storage; gives its URL. */
    private fun assertWebPage(web: WebView, token: String?): String {
        // The cookie for the app's cookies_url must be exactly auth_access followed by the token.
        assertEquals("auth_access=$token", CookieManager.getInstance().getCookie(web.context.getString(R.string.cookies_url)))
        // As the WebView does when the page starts loading
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        val script = shadowOf(web).lastEvaluatedJavascript
        val prefix = "localStorage.setItem('currentPartner', "
        assertTrue(script, script.startsWith(prefix) && script.endsWith(");"))
        // The script's second argument is a JSON string literal; wrapping it in brackets and
        // parsing it as a JSON array unescapes it, and that string is then parsed as the partner
        // object.
        val partner = JSONObject(JSONArray("[" + script.removePrefix(prefix).removeSuffix(");") + "]").getString(0))
        assertEquals("1 Салон «Лотос» Android", "${partner.getInt("id")} ${partner.getString("title")} ${partner.getString("platform")}")
        // A download that no installed app opens leaves the page as it is
        shadowOf(App.app).checkActivities(true)
        shadowOf(web).downloadListener.onDownloadStart("https://shop.example/report.pdf", "", "", "application/pdf", 1)
        shadowOf(App.app).checkActivities(false)
        // Gives the loaded URL for the caller to compare.
        return shadowOf(web).lastLoadedUrl
    }

    private fun RecyclerView.callDates() = rows().map { it.view<TextView>(R.id.tvDate).text.toString() }

    /**
     * Opens the calls tab and waits for the three seeded calls.
     */
    private fun callsOf(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvCalls).also { calls ->
        main.findViewById<View>(R.id.action_calls).performClick()
        waitFor { pass(); calls.adapter!!.itemCount == 3 }
    }

    @Test
    fun callsListCountsAndFilters() {
        val main = signedInMain()
        val calls = callsOf(main)
        val count = main.findViewById<TextView>(R.id.tvCallsCount)
        // Calls are listed newest first, and the count text follows the number of calls shown.
        assertEquals(listOf("11.03.2025 10:05", "11.03.2025 09:40", "10.03.2025 12:15"), calls.callDates())
        assertEquals("3 calls", count.text.toString())
        // Each type chip leaves exactly one call, and the count switches to the singular text.
        mapOf(R.id.chipMissed to "10.03.2025 12:15", R.id.chipIncoming to "11.03.2025 09:40", R.id.chipOutgoing to "11.03.2025 10:05").forEach { (chip, date) ->
            main.findViewById<View>(chip).performClick()
            assertEquals(listOf(date), calls.callDates())
            assertEquals("1 call", count.text.toString())
        }
        main.findViewById<View>(R.id.chipAll).performClick()
        assertEquals(3, calls.callDates().size)

        // By deal: the active deals first, then the archive behind its toggle
        val deals = main.findViewById<RecyclerView>(R.id.rvDealsFilter)
        main.findViewById<View>(R.id.ibFilter).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.dealsFilterLayout).visibility)
        // Deal rows show their tvId; the last row has none and is read through its archive
        // button's text.
        assertEquals(listOf("ID 101", "ID 102", "ID 103", "Show archive"), deals.rows().map { it.findViewById<TextView?>(R.id.tvId)?.text?.toString() ?: it.view<TextView>(R.id.btnArchive).text.toString() })
        // Row 2 is deal 103; choosing it closes the filter panel and leaves that deal's one call.
        deals.rows()[2].performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.dealsFilterLayout).visibility)
        assertEquals(listOf("11.03.2025 09:40"), calls.callDates())
        // chipDeal reopens the filter, and the archive toggle appends archived deals, so row 4
        // becomes deal 104.
        main.findViewById<View>(R.id.chipDeal).performClick()
        deals.rows()[3].view<View>(R.id.btnArchive).performClick()
        deals.rows()[4].run { assertEquals("ID 104", view<TextView>(R.id.tvId).text.toString()); performClick() }
        assertEquals(listOf("11.03.2025 10:05"), calls.callDates())
    }

    @Test
    fun callDialogCallsBackAMissedCallAndPlaysARecordedOne() {
        val main = signedInMain()
        val calls = callsOf(main)
        // Row 2 is the oldest call, the missed one: it has no player, and calling back dials its
        // number.
        calls.rows()[2].performClick()
        (ShadowDialog.getLatestDialog() as CallDialog).binding.run {
            assertEquals("Missed call", callDetailLayout.tvCallType.text.toString())
            assertEquals(View.GONE, callPlayerLayout.clPlayerContainer.visibility)
            callMenuLayout.tvCallBack.performClick()
        }
        started(main).run { assertEquals(Intent.ACTION_DIAL, action); assertEquals("tel:77053333333", dataString) }

        // Registers the recording with a 95000 ms length so the media player shadow can prepare
        // it; 95 s displays as 1:35.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://pbx.example/monitor/1741664412.102.mp3"), ShadowMediaPlayer.MediaInfo(95_000, 0))
        calls.rows()[1].performClick()
        (ShadowDialog.getLatestDialog() as CallDialog).run {
            assertEquals("Incoming call", binding.callDetailLayout.tvCallType.text.toString())
            // pass lets preparation finish before the duration is read.
            pass()
            assertEquals("1:35", binding.callPlayerLayout.tvTotalDuration.text.toString())
            binding.callPlayerLayout.ibPlayPause.performClick()
            assertTrue(player.isPlaying)
        }
    }

    private fun giveTheDeviceACamera() {
        // Declares the camera feature and one back-facing camera, so camera lookups in the scanner
        // find one.
        shadowOf(App.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    @Test
    fun qrScannerFindsTheVoucherOfAnActivationLinkAndRefusesOtherText() {
        val main = signedInMain()
        main.findViewById<View>(R.id.ibQR).performClick()
        // The QR button first asks only for the camera; the grant is then given and reported with
        // request code 102, after which main starts the scanner.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(102, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        giveTheDeviceACamera()
        val scanner = openScreen(QRScannerActivity::class.java, started(main))

        // As the reader view calls its listener when it decodes a code
        scanner.onQRCodeRead("https://shop.example/", arrayOf(PointF(1f, 1f)))
        assertEquals("This QR code is not a voucher", scanner.findViewById<TextView>(R.id.tvQRActivation).text.toString())
        // An activation link with no number at its end is no voucher either
        scanner.onQRCodeRead("https://deals.example/coupon/activate/", arrayOf(PointF(1f, 1f)))
        assertEquals("This QR code is not a voucher", scanner.findViewById<TextView>(R.id.tvQRActivation).text.toString())
        scanner.onQRCodeRead("https://deals.example/coupon/activate/5001", arrayOf(PointF(1f, 1f)))
        // A link ending in a number starts activation for a result with code 106, carrying a
        // voucher with that id and the QR flag.
        val activation = scanner.startedForResult(VoucherActivationActivity::class.java)
        assertEquals(106, activation.requestCode)
        assertEquals(5001, activation.intent.getParcelableExtra<Voucher>("EXTRA_VOUCHER")!!.id)
        assertTrue(activation.intent.getBooleanExtra("EXTRA_QR_ACTIVATION", false))
    }

    /** The next screen of that class started for a result (Robolectric lists every start there, so others are passed over). */
    private fun Activity.startedForResult(screen: Class<out Activity>): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        // Drains the started-for-result queue on each poll until an entry for the given class
        // appears; entries for other classes are dropped along the way.
        waitFor { pass(); generateSequence { shadowOf(this).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == screen.name }?.also { started = it } != null }
        return started!!
    }

    private fun Activity.voucherFound() = startedForResult(VoucherActivationActivity::class.java).intent.getParcelableExtra<Voucher>("EXTRA_VOUCHER")!!

    /** Opens the manual search from the card of the deal at position in the deals tab. */
    private fun manualSearch(main: MainActivity, position: Int): ManualSearchActivity {
        dealsOf(main).rows()[position].view<View>(R.id.btnActivate).performClick()
        return openScreen(ManualSearchActivity::class.java, started(main))
    }

    @Test
    fun manualSearchChecksTheCodeAndFindsAVoucherBySecureCodeOrPromocode() {
        // Position 3 is deal 103.
        val search = manualSearch(signedInMain(), 3)
        val error = search.findViewById<TextView>(R.id.tvCodeError)
        val secureCode = search.findViewById<EditText>(R.id.etSecureCode)
        val promocode = search.findViewById<EditText>(R.id.etPromocode)
        val find = search.findViewById<View>(R.id.btnContinue)
        // Empty, short and well-formed codes in turn: the first two change the error text, and the
        // third finds voucher 5003.
        find.performClick()
        assertEquals("Enter a code", error.text.toString())
        secureCode.setText("1111")
        find.performClick()
        assertEquals("Enter the code as 12345-abc", error.text.toString())
        secureCode.setText("11111-aaa")
        find.performClick()
        assertEquals(5003, search.voucherFound().id)

        // After switching to promocode search, a value in the secure-code pattern is flagged while
        // typing, before any click.
        search.findViewById<View>(R.id.tvSwitchSearch).performClick()
        assertEquals(View.VISIBLE, promocode.visibility)
        promocode.setText("11111-aaa")
        assertEquals("This is a secure code, not a promocode", error.text.toString())
        promocode.setText("SUMMER50")
        find.performClick()
        assertEquals(5003, search.voucherFound().id)
    }

    @Test
    fun demoDealTakesOnlyItsCodeAndActivatesWithoutTheServer() {
        // Position 0 is the demo deal; its field is prefilled with the demo code, and any other
        // code shows the demo error.
        val search = manualSearch(signedInMain(), 0)
        val code = search.findViewById<EditText>(R.id.etSecureCode)
        assertEquals("00000-AAA", code.text.toString())
        code.setText("11111-aaa")
        search.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tvDemoError).visibility)
        code.setText("00000-AAA")
        search.findViewById<View>(R.id.btnContinue).performClick()
        val request = search.startedForResult(VoucherActivationActivity::class.java)
        assertEquals("Demo deal", request.intent.getParcelableExtra<Voucher>("EXTRA_VOUCHER")!!.title)

        // Activating the demo voucher starts the success screen.
        val activation = openScreen(VoucherActivationActivity::class.java, request.intent)
        activation.findViewById<View>(R.id.btnActivate).performClick()
        activation.startedForResult(SuccessActivationActivity::class.java)
    }

    @Test
    fun activationShowsSuccessAndItsNextSteps() {
        // Position 1 is deal 101, whose code finds voucher 5001.
        val search = manualSearch(signedInMain(), 1)
        search.findViewById<EditText>(R.id.etSecureCode).setText("12345-abc")
        search.findViewById<View>(R.id.btnContinue).performClick()
        val found = search.startedForResult(VoucherActivationActivity::class.java)
        val activation = openScreen(VoucherActivationActivity::class.java, found.intent)
        assertEquals("Массаж: 1 сеанс", activation.findViewById<TextView>(R.id.tvDescription).text.toString())
        activation.findViewById<View>(R.id.btnActivate).performClick()
        val success = activation.startedForResult(SuccessActivationActivity::class.java)
        // The backend records voucher 5001 as activated.
        assertTrue(server.state.vouchers.first { it.id == 5001 }.activated)

        // Search again: the manual search of the same deal, and every screen of the activation closes
        val successScreen = openScreen(SuccessActivationActivity::class.java, success.intent)
        assertEquals(View.VISIBLE, successScreen.findViewById<View>(R.id.llManualActivation).visibility)
        successScreen.findViewById<View>(R.id.btnManualActivation).performClick()
        started(successScreen).run { assertEquals(ManualSearchActivity::class.java.name, component!!.className); assertEquals(101, getIntExtra("EXTRA_DEAL_ID", -1)) }
        // The success screen sets RESULT_OK; fed back to the activation and then to the search,
        // each finishes in turn, closing the chain.
        assertEquals(Activity.RESULT_OK, shadowOf(successScreen).resultCode)
        shadowOf(activation).receiveResult(success.intent, Activity.RESULT_OK, null)
        assertTrue(activation.isFinishing)
        shadowOf(search).receiveResult(found.intent, Activity.RESULT_OK, null)
        assertTrue(search.isFinishing)

        // After a QR activation: scan again, or back
        val qrIntent = Intent(success.intent).putExtra("EXTRA_QR_ACTIVATION", true)
        openScreen(SuccessActivationActivity::class.java, qrIntent).run {
            assertEquals(View.VISIBLE, findViewById<View>(R.id.llQRActivation).visibility)
            findViewById<View>(R.id.ibQRActivation).performClick()
            assertEquals(QRScannerActivity::class.java.name, started(this).component!!.className)
            assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        }
        openScreen(SuccessActivationActivity::class.java, qrIntent).run {
            findViewById<View>(R.id.btnQRGoToMain).performClick()
            assertTrue(isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        }
    }

    @Test
    fun profileShowsTheEmailOrThePhone() {
        // Signs in by email and then by phone in one test; the server is reused, each sign-in
        // opens a new main, and the phone is shown formatted.
        mapOf<String?, String>(null to "merchant@mail.example", "77011111111" to "+7 (701) 111-11-11").forEach { (phone, shown) ->
            val main = signedInMain(phone)
            main.findViewById<Toolbar>(R.id.mainToolbarLayout).menu.performIdentifierAction(R.id.action_profile, 0)
            val profile = openScreen(ProfileActivity::class.java, started(main))
            val text = profile.findViewById<TextView>(R.id.tvUserEmail)
            waitFor { pass(); text.text.toString() == shown }
        }
    }

    @Test
    fun updateIsImmediateOnlyWhenRemoteConfigNamesAVersionAboveTheApps() {
        val main = signedInMain()
        // The app's own defaults (res/xml/remote_config_defaults) name this version: a flexible update
        waitFor { getImmediateUpdateVersion() == 119 && getFlexibleUpdateVersion() == 119 }
        assertEquals(AppUpdateType.FLEXIBLE, updateType(main))
        // Setting the immediate update default to 120, above the 119 that both keys held, changes
        // the type to immediate.
        val newer = Firebase.remoteConfig.setDefaultsAsync(mapOf("immediate_update_version" to 120))
        waitFor { newer.isComplete }
        assertEquals(AppUpdateType.IMMEDIATE, updateType(main))
    }

    /** MainActivity's own choice of update type (private; Play's update manager has no test seam here). */
    private fun updateType(main: MainActivity) =
        MainActivity::class.java.getDeclaredMethod("getAppUpdateType").apply { isAccessible = true }.invoke(main) as Int

    /**
     * Collects the text of every TextView under this view, depth first, so a message can be found
     * wherever the screen shows it.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun voucherLookupAndActivationShowTheBackendsRefusal() {
        val main = signedInMain()
        giveTheDeviceACamera()
        val scanner = openScreen(QRScannerActivity::class.java)
        // The backend has no voucher 9999, so the scanner shows the not-found text.
        scanner.onQRCodeRead("https://deals.example/coupon/activate/9999", arrayOf(PointF(1f, 1f)))
        waitFor { pass(); scanner.findViewById<TextView>(R.id.tvQRActivation).text.toString() == "Voucher not found" }

        // Starts activation of the already activated voucher 5002 through the screen's own
        // starter, then opens the intent that main recorded.
        VoucherActivationActivity.startActivityForResult(main, false, Voucher(5002, "Массаж спины", deal = DealShort(101)), 106)
        val activation = openScreen(VoucherActivationActivity::class.java, main.startedForResult(VoucherActivationActivity::class.java).intent)
        activation.findViewById<View>(R.id.btnActivate).performClick()
        waitFor { pass(); "Voucher 5002 is already activated" in activation.window.decorView.texts() }
        // The refusal text appears, and no success screen was started for a result.
        assertNull(generateSequence { shadowOf(activation).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == SuccessActivationActivity::class.java.name })
    }
}
