/*
 * Hosts the four-digit code step of sign-in, reading the login, hash and optional password from
 * its launch intent. ConfirmLoginPresenter's callbacks drive the outcome: they toggle loading,
 * clear the pin, finish with RESULT_OK or open FailedAuthActivity. A 60-second countdown keeps the
 * resend link disabled, and ResendCodePresenter's codeResent swaps in a new hash and restarts the
 * countdown. Subclasses adjust texts in initUI after calling super.
 */
package me.mitaro.presentation.auth.confirm_login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.ConfirmLoginActivityBinding
import me.mitaro.domain.models.AuthHash
import me.mitaro.presentation.auth.fail.FailedAuthActivity
import me.mitaro.presentation.auth.resend_code.ResendCodePresenter
import me.mitaro.presentation.auth.resend_code.ResendCodeView
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.afterTextChanged

abstract class ConfirmLoginActivity :
    BaseActivity<ConfirmLoginActivityBinding>(), ConfirmLoginView, ResendCodeView {

    @Inject
    lateinit var confirmLoginPresenter: ConfirmLoginPresenter

    @Inject
    lateinit var resendCodePresenter: ResendCodePresenter

    private lateinit var loadingDialog: MaterialDialog

    private lateinit var countDownTimer: CountDownTimer

    protected var login: String? = null

    /**
     * Replaced by codeResent, so confirm and resend calls made after a resend use the newer hash.
     */
    private var hash: String? = null

    private var password: String? = null

    override fun getViewBinding(): ConfirmLoginActivityBinding {
        return ConfirmLoginActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        login = intent.getStringExtra(Constants.EXTRA_LOGIN)
        hash = intent.getStringExtra(Constants.EXTRA_HASH)
        password = intent.getStringExtra(Constants.EXTRA_PASSWORD)
        // Password is optional, but without login or hash nothing can be confirmed, so the screen
        // cancels before UI setup and injection, leaving the presenters uninitialized.
        if (login == null || hash == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        initUI()
        // Listeners set in initUI use the presenters only on later user events, so injecting after
        // initUI still happens before any of them can fire.
        App.appComponent.inject(this)
        confirmLoginPresenter.attachView(this)
        resendCodePresenter.attachView(this)
    }

    override fun initUI() {
        loadingDialog = UIUtils.buildAuthLoadingDialog(this, null)
        binding.petPin.requestFocus()
        UIUtils.makeUnderlinedText(binding.tvAnotherLogin)
        binding.petPin.afterTextChanged { code ->
            if (code.length == 4) {
                hash?.let {
                    confirmLoginPresenter.confirmLogin(it, code, password)
                }
            }
        }
        binding.tvResend.setOnClickListener {
            hash?.let {
                resendCodePresenter.resendCode(it)
            }
        }
        binding.closeLayout.btnClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.tvAnotherLogin.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        startTimer()
    }

    /**
     * Passes on whatever result the launched activity returned, such as FailedAuthActivity's under
     * request 101, and closes this screen with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        finish()
    }

    private fun startTimer() {
        binding.tvResend.isEnabled = false
        binding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.colorGray700))
        UIUtils.makeUnderlinedText(binding.tvResend)
        binding.tvResend.visibility = View.VISIBLE
        // The starting text shows 59 so it matches the first tick, where just under 60000 ms
        // remaining divides down to 59.
        binding.tvResend.text = getString(R.string.act_confirm_login_timer, 59)
        // Counts down 60 seconds, ticking each second; the link stays disabled until onFinish
        // re-enables it and shows the resend text.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResend.text = getString(R.string.act_confirm_login_timer, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.tvResend.isEnabled = true
                binding.tvResend.text = getString(R.string.act_confirm_login_resend)
            }
        }.start()
    }

    override fun onDestroy() {
        // The timer is created only through initUI, which is skipped when onCreate finishes early.
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
        // Presenters are not injected when the activity finished early for missing extras
        if (this::confirmLoginPresenter.isInitialized) {
            confirmLoginPresenter.destroy()
        }
        if (this::resendCodePresenter.isInitialized) {
            resendCodePresenter.destroy()
        }
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun loginConfirmed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun resetPin() {
        binding.petPin.text = null
    }

    override fun signInDenied() {
        FailedAuthActivity.startActivityForResult(this, 101)
    }

    override fun codeResent(authHash: AuthHash) {
        // Stores the fresh hash before restarting the countdown, so the next confirm uses it.
        hash = authHash.hash
        startTimer()
    }

    companion object {
        /**
         * Launches the given subclass for a result; a null password is still put as an extra, and
         * onCreate reads it back as null.
         */
        fun startActivity(
            activity: Activity,
            child: Class<out ConfirmLoginActivity>,
            hash: String,
            login: String,
            password: String?,
            requestCode: Int
        ) {
            val intent = Intent(activity, child)
            intent.putExtra(Constants.EXTRA_HASH, hash)
            intent.putExtra(Constants.EXTRA_LOGIN, login)
            intent.putExtra(Constants.EXTRA_PASSWORD, password)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
