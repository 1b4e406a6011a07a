/*
 * Screen shown after a failed sign-in that offers to become a partner. Pressing the button logs a
 * metrics event and opens BecomePartnerActivity for a result. Only a submitted proposal comes back
 * here, and it closes this screen too.
 */
package me.mitaro.presentation.auth.fail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.FailedAuthActivityBinding
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.become_partner.BecomePartnerActivity

class FailedAuthActivity : BaseActivity<FailedAuthActivityBinding>() {

    override fun getActivityName() = getString(R.string.act_failed_auth_name)


    override fun getViewBinding() = FailedAuthActivityBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUI()
    }

    override fun initUI() {
        binding.btnBecomePartner.setOnClickListener {
            metrics.entryBecomePartner()

            // The request code here must match the one checked in onActivityResult, or the
            // proposal result is ignored.
            BecomePartnerActivity.startActivityForResult(this, Constants.REQUEST_BECOME_PARTNER);
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Any other result, including a cancel, leaves the user on this screen.
        if (requestCode == Constants.REQUEST_BECOME_PARTNER) {
            if (resultCode == Constants.RESULT_PROPOSAL_SUBMITTED) {
                // The same result code is passed up, so the caller can tell a proposal was sent.
                setResult(resultCode)
                finish()
            }
        }
    }

    companion object {
        /**
         * The caller gets its answer in onActivityResult under the requestCode it passed in.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, FailedAuthActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
