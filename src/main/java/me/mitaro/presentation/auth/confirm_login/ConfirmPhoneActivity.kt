/*
 * Confirms a phone login by SMS code on the shared confirm-login screen. On creation it fills the
 * PIN field from each code that SmsAutoDetection emits and asks Play Services to start listening
 * for an incoming SMS. initUI keeps the parent's setup, then swaps the texts for phone wording and
 * hides the mail hint.
 */
package me.mitaro.presentation.auth.confirm_login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import me.mitaro.R
import me.mitaro.util.PhoneFormatter
import me.mitaro.util.SmsAutoDetection

class ConfirmPhoneActivity : ConfirmLoginActivity() {

    override fun getActivityName(): String = getString(R.string.act_confirm_phone_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenSmsAutoDetection()
        startSmsRetrieverClient()
    }


    private fun listenSmsAutoDetection() {
        SmsAutoDetection(this)
                .observe(this, Observer { code -> binding.petPin.setText(code) })
    }


    /**
     * Failures are only printed, so the user can still type the code by hand.
     */
    private fun startSmsRetrieverClient() {
        SmsRetriever.getClient(this).startSmsRetriever().addOnFailureListener { e -> e.printStackTrace() }
    }


    override fun initUI() {
        super.initUI()
        with(binding) {
            tvTitle.text = getString(R.string.act_confirm_phone_title)
            // Without a login the subtitle keeps whatever the parent set.
            login?.let {
                tvSubtitle.text = getString(R.string.act_confirm_phone_reset, PhoneFormatter.getForUI(it))
            }
            tvCheckMail.visibility = View.GONE
            tvAnotherLogin.text = getString(R.string.act_confirm_phone_another_phone)
        }
    }
}
