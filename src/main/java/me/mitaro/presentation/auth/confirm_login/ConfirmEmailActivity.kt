/*
 * Adapts the shared code-confirmation screen for email logins: it retitles the screen, shows the
 * login in the subtitle and adds an underlined link that opens email apps.
 */
package me.mitaro.presentation.auth.confirm_login

import android.view.View
import me.mitaro.R
import me.mitaro.util.IntentUtils
import me.mitaro.util.UIUtils

class ConfirmEmailActivity : ConfirmLoginActivity() {

    override fun getActivityName(): String {
        return getString(R.string.act_confirm_email_name)
    }

    override fun initUI() {
        // Runs the shared pin, resend and close wiring and starts the countdown before the texts
        // below are overridden.
        super.initUI()
        binding.tvTitle.text = getString(R.string.act_confirm_email_name)
        binding.tvSubtitle.text = getString(R.string.act_confirm_email_reset, login)
        UIUtils.makeUnderlinedText(binding.tvCheckMail)
        binding.tvCheckMail.visibility = View.VISIBLE
        binding.tvAnotherLogin.text = getString(R.string.act_confirm_email_another_email)
        binding.tvCheckMail.setOnClickListener {
            IntentUtils.openEmailApps(this)
        }
    }
}
