/*
 * Opens every declared screen and the app's dialogs under Robolectric against a MockWebServer, and
 * checks that each one comes up instead of finishing. setUp starts the server before its URL goes
 * to pointAppAt, fakes a camera and two permissions, and opens a plain Activity as the host. Each
 * test calls a screen's own start helper on that host, takes the intent that Robolectric recorded
 * instead of launching, opens the named class with that intent and runs settle. The fixtures and
 * the host belong to one test instance. tearDown closes the screens before it stops the server.
 */
package me.mitaro.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivik.imagepicker.ImagePickerFragment
import java.time.Duration
import me.mitaro.R
import me.mitaro.closeScreens
import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatUser
import me.mitaro.domain.models.Deal
import me.mitaro.domain.models.DealShort
import me.mitaro.domain.models.Image
import me.mitaro.domain.models.PublicProfile
import me.mitaro.domain.models.User
import me.mitaro.domain.models.Voucher
import me.mitaro.openScreen
import me.mitaro.pointAppAt
import me.mitaro.presentation.archive.ArchiveActivity
import me.mitaro.presentation.auth.check_login.CheckLoginActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmEmailActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmPhoneActivity
import me.mitaro.presentation.auth.fail.FailedAuthActivity
import me.mitaro.presentation.auth.public_profiles.PublicProfilesActivity
import me.mitaro.presentation.auth.reset_password.ResetPasswordActivity
import me.mitaro.presentation.auth.sign_in.email.SignInEmailActivity
import me.mitaro.presentation.become_partner.BecomePartnerActivity
import me.mitaro.presentation.calls.CallDialog
import me.mitaro.presentation.chat.detail.ChatActivity
import me.mitaro.presentation.deals.DealUtils
import me.mitaro.presentation.entry.EntryActivity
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
import me.mitaro.util.UIUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Every screen opens under the real App and component, started as the app starts it; the backend is
 * a local server that answers every request with an error.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * MockResponse defaults to status 200, so every call, whatever its path, reaches the app as a
     * well-formed reply whose body says is_successful false. Image requests get the same JSON
     * body.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("""{"is_successful":false,"error_code":500,"message":"test","data":null}""")
        }
    }
    /**
     * The plain launcher on which the start helpers run; Robolectric records what they start
     * instead of launching it. It is set anew in each setUp.
     */
    private lateinit var host: Activity
    private val deal = Deal(7, "Deal", "demo", canBeProlonged = true)
    private val voucher = Voucher(5, "Voucher", "Description", "Conditions", DealShort(7, "Deal", Image()), "Group", "Text")
    /**
     * mutableListOf lets a screen change the member list, but JUnit builds a new ScreensTest for
     * each test, so such changes never reach the next test. Deal id 7 recurs in the voucher's
     * DealShort and in the start calls that take an id.
     */
    private val chat = Chat("c1", "Deal", null, 1, mutableListOf(ChatUser(1, "Buyer")))

    @Before
    fun setUp() {
        // Started first so that url gives the bound host and port.
        server.start()
        pointAppAt(server.url("/").toString())
        // A device has a back camera; Robolectric has none
        val app = RuntimeEnvironment.getApplication()
        // Screens that ask hasSystemFeature for a camera are told there is one.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Registers camera 0. A default CameraInfo has facing 0, which is CAMERA_FACING_BACK.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        // After this, checkSelfPermission reports both permissions as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A bare Activity, not one of the app's, which is why everyActivityOpens removes its class
        // from the declared set.
        host = openScreen(Activity::class.java)
    }

    @After
    fun tearDown() {
        // Screens close while the server still runs, so any request they send on the way out still
        // gets an answer.
        closeScreens()
        server.shutdown()
    }

    /** Lets the requests a screen made come back, their answers reach the main thread and the tips start. */
    private fun settle() = repeat(10) {
        // Ten rounds of a 20 ms real sleep for worker threads, then 400 ms of virtual main-looper
        // time. In all this is about 200 ms of wall time and 4 s of posted delays.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Opens the screen that start launches from an activity, with the intent it built. */
    private fun <T : Activity> open(start: (Activity) -> Unit): T {
        start(host)
        // This is null if start launched nothing, and the next line then throws a
        // NullPointerException.
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // Settling here lets the screen's first requests and tips finish before the caller checks
        // it.
        return openScreen(type, intent).also { settle() }
    }

    private fun assertShowing(keyView: Int? = null) {
        // Only the most recently shown dialog is checked, so each call must directly follow the
        // show it tests.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // With a key view id, the dialog must also contain that view, which tells one dialog from
        // another. Without an id, only isShowing is asserted.
        keyView?.let { assertNotNull(dialog.findViewById<View>(it)) }
    }

    @Test
    fun everyActivityOpens() {
        // Twenty launches through the screens' own helpers. ConfirmLoginActivity.startActivity
        // appears twice, once with ConfirmPhoneActivity and once with ConfirmEmailActivity as the
        // class.
        val starts = listOf<(Activity) -> Unit>(
            { EntryActivity.startActivityAndClearTop(it, true) },
            { CheckLoginActivity.startActivityForResult(it, 103) },
            { PublicProfilesActivity.startActivityForResult(it, arrayListOf(PublicProfile(1, "a@b.kz"), PublicProfile(2, null, "77011234567", 11501965)), 104) },
            { ConfirmLoginActivity.startActivity(it, ConfirmPhoneActivity::class.java, "hash", "77011234567", null, 104) },
            { ConfirmLoginActivity.startActivity(it, ConfirmEmailActivity::class.java, "hash", "a@b.kz", "password", 104) },
            { FailedAuthActivity.startActivityForResult(it, 101) },
            { SignInEmailActivity.startActivityForResult(it, "a@b.kz", 104) },
            { ResetPasswordActivity.startActivityForResult(it, 105) },
            { BecomePartnerActivity.startActivityForResult(it, 101) },
            { MainActivity.startActivity(it) },
            { ArchiveActivity.startActivityForResult(it, 109) },
            { StatisticsActivity.startActivity(it, 7, "indicators") },
            { PayoutsActivity.startActivity(it, 7) },
            { ProlongationActivity.startActivity(it, 7) },
            { ProfileActivity.startActivity(it) },
            { ChatActivity.startActivity(it, chat) },
            { ManualSearchActivity.startActivity(it, 7) },
            { QRScannerActivity.startActivity(it) },
            { VoucherActivationActivity.startActivityForResult(it, true, voucher, 106) },
            { SuccessActivationActivity.startActivityForResult(it, false, voucher, 106) }
        )
        // Each screen must still be open after settling. The simple class name is the assertion
        // message, so a failure names the screen.
        val opened = starts.map { start ->
            open<Activity>(start).also { assertFalse(it.javaClass.simpleName, it.isFinishing) }.javaClass.name
        }
        val app = RuntimeEnvironment.getApplication()
        // The activities the manifest declares, read back through the package manager.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Equality is checked both ways. An activity that is declared but never launched here
        // fails the test, and so does a launch that resolves to an undeclared class. For example,
        // a newly declared activity with no entry in starts remains only in the left-hand set.
        assertEquals(declared.toSet() - SplashActivity::class.java.name - host.javaClass.name, opened.toSet())
    }

    @Test
    fun mainOpensEachTabAndThePushedChat() {
        // Given a chat extra, MainActivity must pass it on by starting ChatActivity, which the
        // next line checks.
        val main = open<MainActivity> { it.startActivity(Intent(it, MainActivity::class.java).putExtra("chat", chat)) }
        assertEquals(ChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A TapTargetView among the decor view's direct children shows that a tip overlay was
        // added once settle ran.
        assertTrue((main.window.decorView as ViewGroup).children.any { it is TapTargetView })
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The order of this list is the pager order: selecting the item at index page must show
        // the fragment at that same page.
        listOf(R.id.action_my_deals, R.id.action_reports, R.id.action_chat, R.id.action_calls).forEachIndexed { page, item ->
            main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = item
            settle()
            // getItem must return the fragment the pager already attached. A freshly built
            // fragment would be neither resumed nor laid out, and the check would fail.
            val fragment = (pager.adapter as FragmentPagerAdapter).getItem(page)
            assertTrue(fragment.javaClass.simpleName, fragment.isResumed && fragment.view != null)
        }
    }

    @Test
    fun dialogsAndSheetsShow() {
        val entry = open<EntryActivity> { EntryActivity.startActivity(it) }
        entry.findViewById<View>(R.id.btnBecomePartner).performClick()
        // The started BecomePartnerActivity never runs, so its return is simulated with result
        // code 701 and no data. The dialog checked next must follow from that result.
        shadowOf(entry).receiveResult(shadowOf(entry).nextStartedActivity, 701, null)
        assertShowing(R.id.btnClose)
        // A long click on the entry image must open another dialog. No key view is checked for it.
        entry.findViewById<View>(R.id.ivEntryImage).performLongClick()
        assertShowing()

        val main = open<MainActivity>(MainActivity::startActivity)
        main.findViewById<View>(R.id.llSelectPartner).performClick()
        assertShowing(R.id.rvPartners)
        // The deal is built with canBeProlonged set to true, and the sheet must then contain
        // llProlong. Both callbacks do nothing.
        DealUtils.buildBottomDialog(main, deal, {}, {}).show()
        assertShowing(R.id.llProlong)
        // the shadow player is told the recording's length; nothing is fetched
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://pbx.example/monitor/rec.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // The three callbacks are no-ops. The dialog must contain skbTimeline.
        CallDialog(main, Call(1, 100, "ANSWER", "in", "77011234567", "2021-01-01 10:00:00", 60, "rec", deal, User("Ivan")), { _, _ -> }, {}, {}).show()
        assertShowing(R.id.skbTimeline)
        // Both loading dialogs are given a null message here.
        UIUtils.buildAuthLoadingDialog(main, null).show()
        assertShowing()
        UIUtils.buildDefaultLoadingDialog(main, null).show()
        assertShowing(R.id.tvMessage)

        val chatScreen = open<ChatActivity> { ChatActivity.startActivity(it, chat) }
        chatScreen.findViewById<View>(R.id.ibAttachFile).performClick()
        settle()
        // single throws unless exactly one ImagePickerFragment is attached, so a second picker
        // would also fail the test.
        val picker = chatScreen.supportFragmentManager.fragments.filterIsInstance<ImagePickerFragment>().single()
        assertTrue(picker.dialog!!.isShowing)
        // The link points at the mock server, whose answer is the JSON body and not an image, so
        // the viewer must open even though no picture loads.
        val image = Attachment(link = server.url("/image.jpg").toString())
        chatScreen.onImageClick(image, listOf(image))
        assertShowing(R.id.tvImagePosition)
        // An empty selection must still bring up the dialog that has btnCancelSending.
        chatScreen.onImagesSelected(arrayListOf())
        assertShowing(R.id.btnCancelSending)
    }
}
