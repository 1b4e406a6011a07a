/*
 * Entry screen that sends the user to partner sign-up or sign-in, reacts to what those screens
 * return, and lets a long press on the image switch the backend host. Button taps start child
 * activities for a result, and onActivityResult picks either the sent-proposal sheet or
 * MainActivity. Host switching goes through ChangeHostPresenter, attached in onCreate, and the
 * ChangeHostView overrides here draw the host list, the custom-host input and the confirmation
 * snackbar.
 */
package me.mitaro.presentation.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.EntryActivityBinding
import me.mitaro.presentation.auth.check_login.CheckLoginActivity
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.become_partner.BecomePartnerActivity
import me.mitaro.presentation.change_host.ChangeHostPresenter
import me.mitaro.presentation.change_host.ChangeHostView
import me.mitaro.presentation.main.MainActivity
import me.mitaro.util.UIUtils

class EntryActivity : BaseActivity<EntryActivityBinding>(), ChangeHostView {

    override fun getActivityName() = getString(R.string.act_entry_name)

    override fun getViewBinding() = EntryActivityBinding.inflate(layoutInflater)

    @Inject
    lateinit var changeHostPresenter: ChangeHostPresenter

    companion object {
        private const val EXTRA_SESSION_EXPIRED = "EXTRA_SESSION_EXPIRED"
        private const val BECOME_PARTNER_REQUEST_CODE = 101
        private const val SIGN_IN_REQUEST_CODE = 103
        // list position that opens the dialog for entering a custom host
        private const val CUSTOM_HOST_POS = 2

        fun startActivity(context: Context) {
            val intent = Intent(context, EntryActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * NEW_TASK plus CLEAR_TASK wipe the existing task, so this screen becomes its only
         * activity and Back cannot return to earlier screens; the extra makes onCreate show the
         * session-expired snackbar.
         */
        fun startActivityAndClearTop(context: Context, isSessionExpired: Boolean) {
            val intent = Intent(context, EntryActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(EXTRA_SESSION_EXPIRED, isSessionExpired)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        if (intent.getBooleanExtra(EXTRA_SESSION_EXPIRED, false)) {
            UIUtils.showSnackbar(binding.llContainer, getString(R.string.error_session_expired))
        }

        // Injection comes after initUI; this works because the listeners read the lateinit
        // presenter only when tapped, and reading it earlier would throw
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        changeHostPresenter.attachView(this)
    }

    override fun initUI() {
        binding.btnBecomePartner.setOnClickListener {
            metrics.entryBecomePartner()
            BecomePartnerActivity.startActivityForResult(this, BECOME_PARTNER_REQUEST_CODE)
        }

        binding.tvSignIn.setOnClickListener {
            metrics.entrySignIn()
            CheckLoginActivity.startActivityForResult(this, SIGN_IN_REQUEST_CODE)
        }

        // A long press on the image opens the host chooser. Returning true consumes the long press,
        // so no further long-click handling runs for the image.
        binding.ivEntryImage.setOnLongClickListener {
            changeHostPresenter.showChangeHostDialog(resources.getStringArray(R.array.hosts))
            return@setOnLongClickListener true
        }
    }

    /**
     * A submitted proposal from either child screen shows the confirmation sheet. RESULT_OK from
     * sign-in opens MainActivity and finishes this screen, so Back does not return here. Other
     * pairs, such as RESULT_OK from partner sign-up, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Constants.RESULT_PROPOSAL_SUBMITTED) {
            if (requestCode == BECOME_PARTNER_REQUEST_CODE || requestCode == SIGN_IN_REQUEST_CODE)
                showSentProposalDialog()
        } else if (resultCode == Activity.RESULT_OK && requestCode == SIGN_IN_REQUEST_CODE) {
            MainActivity.startActivity(this)
            finish()
        }
    }

    private fun showSentProposalDialog() {
        val dialog = BottomSheetDialog(this, R.style.RoundedBottomSheetDialogTheme)
        dialog.setContentView(R.layout.sent_proposal_dialog)
        // The safe call leaves the button unwired when the layout has no view with that id.
        dialog.findViewById<Button>(R.id.btnClose)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The list opens with index preselected. Position CUSTOM_HOST_POS (2) closes the list and asks
     * the presenter for the free-text dialog. Any other position goes straight to changeHost: with
     * three hosts, tapping 0 switches to hosts[0]. Returning true accepts the selection.
     */
    override fun showChangeHostDialog(hosts: List<String>, index: Int) {
        val dlgBuilder = MaterialDialog.Builder(this)
                .items(hosts)
                .itemsCallbackSingleChoice(index) { dialog, _, which, _ ->
                    if (which != CUSTOM_HOST_POS)
                        changeHostPresenter.changeHost(hosts[which])
                    else {
                        changeHostPresenter.showNewHostDialog()
                        dialog.dismiss()
                    }
                    true
                }
        dlgBuilder.show()
    }

    /**
     * autoDismiss(false) keeps the dialog open after a bad entry, so only Cancel or a valid URL
     * closes it. inputRange(10, -1) asks for at least 10 characters with no upper limit. The input
     * callback is empty because onPositive does all the checking.
     */
    override fun showNewHostDialog() {
        val dlgBuilder = MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .positiveText(getString(R.string.dlg_change_host_continue))
                .negativeText(getString(R.string.dlg_change_host_cancel))
                .inputType(InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT)
                .autoDismiss(false)
                .inputRange(10, -1)
                .input(getString(R.string.dlg_change_host_hint), getString(R.string.dlg_change_host_prefill), false) { _, _ -> }.onNegative { dialog, _ -> dialog.dismiss() }
                .onPositive { dialog, _ ->
                    val input = dialog.inputEditText!!
                    var url = input.text.toString()

                    // A valid URL that lacks a trailing slash gets one appended before use.
                    // Invalid text shakes the field instead.
                    if (URLUtil.isValidUrl(url)) {
                        if (!url.endsWith("/"))
                            url += "/"

                        changeHostPresenter.changeHost(url)
                        dialog.dismiss()
                    } else {
                        UIUtils.shakeView(input)
                    }
                }
                .positiveColorRes(R.color.colorBlue300)
                .negativeColorRes(R.color.colorGray700)
        dlgBuilder.show()
    }

    override fun hostChanged() {
        UIUtils.showSnackbar(binding.llContainer, getString(R.string.dlg_change_host_changed))
    }
}
