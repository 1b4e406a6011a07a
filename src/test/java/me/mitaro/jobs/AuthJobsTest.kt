/*
 * Walks the app's sign-in, code, password reset, partner proposal, logout and token refresh flows
 * under Robolectric, checking each screen and the backend's state. Each test opens every screen
 * from the intent the app itself started (open) and carries each finished screen's result back to
 * the screen that started it by hand (passUp). Every test gets a fresh backend, and any exception
 * left uncaught on any thread fails it in tearDown.
 */
package me.mitaro.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.mitaro.App
import me.mitaro.R
import me.mitaro.closeScreens
import me.mitaro.openScreen
import me.mitaro.presentation.auth.check_login.CheckLoginActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmEmailActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmPhoneActivity
import me.mitaro.presentation.auth.fail.FailedAuthActivity
import me.mitaro.presentation.auth.public_profiles.PublicProfilesActivity
import me.mitaro.presentation.auth.reset_password.ResetPasswordActivity
import me.mitaro.presentation.auth.sign_in.email.SignInEmailActivity
import me.mitaro.presentation.become_partner.BecomePartnerActivity
import me.mitaro.presentation.entry.EntryActivity
import me.mitaro.presentation.main.MainActivity
import me.mitaro.presentation.profile.ProfileActivity
import me.mitaro.startBackend
import me.mitaro.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import standin.backend.Session

/** The sign-in, partner proposal and session jobs, screen by screen against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    /**
     * Created anew for each test; startBackend also points the app at it.
     */
    private lateinit var server: BackendServer
    /**
     * A getter, so each read uses the current App component.
     */
    private val merchant get() = App.appComponent.merchantRepository()
    private var appHandler: Thread.UncaughtExceptionHandler? = null
    /** Exceptions that would end the app's process on a device, from any of its threads. */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        server = startBackend()
        appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(appHandler)
        // Screens close while the backend still answers, and the crash check comes last, so a
        // failing assert cannot skip the cleanup.
        closeScreens()
        server.shutdown()
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun signInWithEmailAndPasswordOpensMain() {
        val entry = openScreen(EntryActivity::class.java)
        entry.click(R.id.tvSignIn)
        val checkLogin = open<CheckLoginActivity>()
        checkLogin.type(R.id.etLogin, "merchant@mail.example")
        checkLogin.click(R.id.btnCheck)
        val signIn = open<SignInEmailActivity>()

        signIn.type(R.id.etPassword, "password9")
        signIn.click(R.id.btnSignIn)
        // A wrong password keeps the screen open and shows this snackbar.
        waitForSnackbar(signIn, "Wrong login or password")
        signIn.type(R.id.etPassword, "password1")
        signIn.click(R.id.btnSignIn)
        waitFor { signIn.isFinishing }

        // Results go back by hand, from the password screen to the login check and then to entry;
        // entry then starts MainActivity and finishes.
        passUp(signIn, checkLogin)
        passUp(checkLogin, entry)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertTrue(entry.isFinishing)
        assertTrue(merchant.isAuthorized)
        // The seed merchant has partner 1 and more than one partner, unlike the phone account in
        // the next test.
        assertEquals(1, merchant.partnerId)
        assertFalse(merchant.hasSinglePartner())

        // Started without an email, the password screen cancels at once and closes cleanly
        val noEmail = Robolectric.buildActivity(SignInEmailActivity::class.java).setup()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noEmail.get()).resultCode)
        // Destroyed here, because closeScreens knows only the screens opened through openScreen.
        noEmail.destroy()
    }

    @Test
    fun phoneWithOneProfileGoesToCodeScreenWhereResentCodeComesBySms() {
        val checkLogin = openScreen(CheckLoginActivity::class.java)
        // A phone number with spaces that has one profile, so the code screen opens directly.
        checkLogin.type(R.id.etLogin, "8 701 111 11 11")
        checkLogin.click(R.id.btnCheck)
        val confirm = open<ConfirmPhoneActivity>()
        // Kept so the test can see the resend change it.
        val firstHash = server.lastHash

        val resend = confirm.findViewById<TextView>(R.id.tvResend)
        // Resend starts disabled and is enabled after 61 seconds of main-looper time.
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        // A resend changes the server's hash and disables the button again.
        waitFor { server.lastHash != firstHash && !resend.isEnabled }

        val code = server.code()!!
        // Delivers the code as a successful SMS Retriever broadcast; the screen must take the code
        // out of the message text into the pin field, which then completes sign-in.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code: $code\nFA+9qCX9VSu"))
        waitFor { confirm.isFinishing }
        assertEquals(code, confirm.findViewById<TextView>(R.id.petPin).text.toString())
        passUp(confirm, checkLogin)
        assertEquals(Activity.RESULT_OK, shadowOf(checkLogin).resultCode)
        assertTrue(merchant.hasSinglePartner())
    }

    @Test
    fun phoneWithSeveralProfilesListsThemBeforeCodeScreen() {
        val checkLogin = openScreen(CheckLoginActivity::class.java)
        checkLogin.type(R.id.etLogin, "77022222222")
        checkLogin.click(R.id.btnCheck)
        val profiles = open<PublicProfilesActivity>()
        val rows = profiles.findViewById<android.view.ViewGroup>(R.id.llProfiles)
        assertEquals(2, rows.childCount)
        // The final check expects partner 2 after the first row is picked.
        rows.getChildAt(0).findViewById<RadioButton>(R.id.rbProfile).isChecked = true
        profiles.click(R.id.btnSelectProfile)
        val confirm = open<ConfirmPhoneActivity>()

        // Typing the code alone finishes the screen; no button is pressed.
        confirm.type(R.id.petPin, server.code()!!)
        waitFor { confirm.isFinishing }
        passUp(confirm, profiles)
        passUp(profiles, checkLogin)
        assertEquals(Activity.RESULT_OK, shadowOf(checkLogin).resultCode)
        assertEquals(2, merchant.partnerId)
    }

    @Test
    fun emptyPasswordOffersResetWhoseEmailedCodeSetsNewPasswordAndSignsIn() {
        // Opened directly, with the email it needs in EXTRA_EMAIL.
        val signIn = openScreen(SignInEmailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SignInEmailActivity::class.java).putExtra("EXTRA_EMAIL", "merchant@mail.example"))
        // Typing and then clearing leaves the field empty after a change, which must show the
        // reset link.
        signIn.type(R.id.etPassword, "x")
        signIn.type(R.id.etPassword, "")
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.tvResetPassword).visibility)
        signIn.click(R.id.tvResetPassword)
        val reset = open<ResetPasswordActivity>()

        // A password that is too short shows its error while the user types.
        reset.type(R.id.etNewPassword, "short")
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.tvNewPasswordError).visibility)
        reset.type(R.id.etNewPassword, "new-password")
        // A mismatched confirmation moves the error to the confirm field, and Reset then does
        // nothing.
        reset.type(R.id.etConfirmPassword, "new-passwort")
        assertEquals(View.GONE, reset.findViewById<View>(R.id.tvNewPasswordError).visibility)
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.tvConfirmPasswordError).visibility)
        reset.click(R.id.btnReset)
        assertFalse(reset.isFinishing)
        reset.type(R.id.etConfirmPassword, "new-password")
        reset.click(R.id.btnReset)
        // Reset finishes its screen; given that result, the password screen opens the email code
        // screen.
        passUp(reset, signIn)
        val confirm = open<ConfirmEmailActivity>()

        confirm.type(R.id.petPin, server.code()!!)
        waitFor { confirm.isFinishing }
        passUp(confirm, signIn)
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        // The backend now holds the new password for seed user 101.
        assertEquals("new-password", server.state.users.first { it.id == 101 }.password)
        assertTrue(merchant.isAuthorized)
    }

    @Test
    fun unknownLoginOrNoMerchantReachesNotAPartnerScreenWhichOffersProposal() {
        val checkLogin = openScreen(CheckLoginActivity::class.java)
        checkLogin.type(R.id.etLogin, "nobody@mail.example")
        checkLogin.click(R.id.btnCheck)
        // An unknown email goes straight to the failure screen, with no password step.
        open<FailedAuthActivity>()

        // The same login check tries again with an account that signs in but is not a merchant.
        checkLogin.type(R.id.etLogin, "user@mail.example")
        checkLogin.click(R.id.btnCheck)
        val signIn = open<SignInEmailActivity>()
        signIn.type(R.id.etPassword, "password2")
        signIn.click(R.id.btnSignIn)
        val failed = open<FailedAuthActivity>()
        // No session is kept for a non-merchant.
        assertFalse(merchant.isAuthorized)

        failed.click(R.id.btnBecomePartner)
        val proposal = open<BecomePartnerActivity>()
        // Whatever code the proposal screen returns, here 701, must pass unchanged through the
        // failure and password screens up to the login check.
        shadowOf(failed).receiveResult(proposal.intent, 701, null)
        passUp(failed, signIn)
        passUp(signIn, checkLogin)
        assertEquals(701, shadowOf(checkLogin).resultCode)
    }

    @Test
    fun partnerProposalFromEntryIsCheckedSentAndConfirmed() {
        val entry = openScreen(EntryActivity::class.java)
        entry.click(R.id.btnBecomePartner)
        val form = open<BecomePartnerActivity>()
        val towns = form.findViewById<Spinner>(R.id.spinnerTowns)
        val categories = form.findViewById<Spinner>(R.id.spinnerCategories)
        // Both lists load from the backend behind a leading placeholder row with id -1.
        waitFor { towns.count == 4 && categories.count == 3 }
        assertEquals(listOf(-1L, 1L, 2L, 3L), (0 until towns.count).map { towns.adapter.getItemId(it) })
        assertEquals(listOf(-1L, 4L, 1L), (0 until categories.count).map { categories.adapter.getItemId(it) })

        // An empty form stops at the name error.
        form.click(R.id.btnSubmit)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.tvNameError).visibility)
        form.type(R.id.etName, "Асель Ким")
        form.type(R.id.etPhone, "+7 701 234")
        form.click(R.id.btnSubmit)
        // A phone number that is too short is refused with this message.
        assertEquals("Enter a valid phone number", form.findViewById<TextView>(R.id.tvPhoneError).text.toString())
        form.findViewById<TextView>(R.id.etPhone).append("5678")
        // The phone number is now full, but no town or category is chosen, so nothing is sent yet,
        // as single() below proves.
        form.click(R.id.btnSubmit)
        // Position 2 picks town 2 and category 1, the values the sent proposal must carry.
        towns.setSelection(2)
        categories.setSelection(2)
        form.click(R.id.btnSubmit)
        waitFor { form.isFinishing }

        val sent = server.state.proposals.single()
        assertEquals(listOf("Асель Ким", "2", "1"), listOf(sent["full_name"], sent["town"], sent["category"]))
        passUp(form, entry)
        // Back on entry, the proposal's result shows a bottom sheet with a close button.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertNotNull(sheet.findViewById<View>(R.id.btnClose))
    }

    @Test
    fun logoutFromProfileEndsSessionAndReturnsToEntry() {
        signIn()
        val profile = openScreen(ProfileActivity::class.java)
        waitFor { profile.findViewById<TextView>(R.id.tvUserEmail).text.toString() == "merchant@mail.example" }

        profile.click(R.id.llLogout)
        // Logout lands on entry, clears the stored session and partner id, and ends the session on
        // the backend.
        val entry = open<EntryActivity>()
        assertFalse(merchant.isAuthorized)
        assertEquals(0, merchant.partnerId)
        assertTrue(server.state.sessions.isEmpty())
        // Because the default is true, the check passes only when the extra is present and false.
        assertFalse(entry.intent.getBooleanExtra("EXTRA_SESSION_EXPIRED", true))
    }

    @Test
    fun expiredTokenIsRefreshedAndFailedRefreshEndsSession() {
        signIn()
        val expired = merchant.tokens.token
        // Each session is rebuilt with 0 as its fourth field, keeping the tokens, user and refresh
        // expiry; the profile must then load only through a refresh.
        server.state.sessions.replaceAll { _, s -> Session(s.accessToken, s.refreshToken, s.userId, 0, s.refreshExpires) }
        val profile = openScreen(ProfileActivity::class.java)
        waitFor { profile.findViewById<TextView>(R.id.tvUserEmail).text.toString() == "merchant@mail.example" }
        // The stored access token changed, so a refresh took place.
        assertNotEquals(expired, merchant.tokens.token)

        // With no sessions left, even the refresh fails; the error is swallowed here, and the app
        // must end the session itself.
        server.state.sessions.clear()
        runBlocking { runCatching { merchant.getProfile() } }
        val entry = open<EntryActivity>()
        assertFalse(merchant.isAuthorized)
        waitForSnackbar(entry, "Your session has expired. Please sign in again.")
    }

    /** Signs the seed merchant in as the email sign-in does. */
    private fun signIn() = runBlocking {
        // Signs in through the repository rather than the screens, for tests that only need a
        // session.
        val tokens = merchant.authWithLoginAndPassword("merchant@mail.example", "password1", App.appComponent.appRepository().clientId)
        assertTrue(merchant.isMerchant(tokens))
    }

    /** The intent of the next screen the app starts. */
    private fun next(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A screen may start only after a backend answer reaches the main thread, so this waits
        // for it.
        waitFor { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Starts the next screen the app asks for, from the intent it built. */
    private inline fun <reified A : Activity> open(): A {
        val intent = next()
        // Fails at once when the app started a different screen than expected.
        assertEquals(A::class.java.name, intent.component!!.className)
        return openScreen(A::class.java, intent)
    }

    /** Hands the finished child's result to the parent that started it. */
    private fun passUp(child: Activity, parent: Activity) {
        // The child must have finished itself; the parent receives the child's code and data
        // through onActivityResult.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // One looper pass, so work posted by the click is done before the next step.
        waitFor { true }
    }

    private fun Activity.type(id: Int, text: String) {
        // Setting the text fires the field's watchers, as typing would.
        findViewById<TextView>(id).text = text
        waitFor { true }
    }

    /** The clock runs on meanwhile, so that a snackbar still up from before gives way to it. */
    private fun waitForSnackbar(activity: Activity, text: String) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == text
    }
}
