/*
 * Collects a new password twice and hands it back to the calling activity as a result. Edits to
 * either field, and focus loss on the first field, pass both values, trimmed, to
 * ResetPasswordPresenter. The presenter decides which error labels to show and calls back into the
 * view methods below. Taps on the eye icons also go through the presenter to mask or unmask a
 * field. Submitting, from the button or the keyboard, runs separate length and match checks: it
 * either shakes the failing fields or finishes with RESULT_OK and the password extra, while the
 * close button finishes with RESULT_CANCELED.
 */
package me.mitaro.presentation.auth.reset_password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.ResetPasswordActivityBinding
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.afterTextChanged
import javax.inject.Inject

class ResetPasswordActivity : BaseActivity<ResetPasswordActivityBinding>(), ResetPasswordView {

    /**
     * Injected in onCreate after initUI has run, so the listeners registered there must reach it
     * only when they fire, not while they are being set up.
     */
    @Inject
    lateinit var resetPasswordPresenter: ResetPasswordPresenter

    override fun getActivityName(): String {
        return getString(R.string.act_reset_password_name)
    }

    override fun getViewBinding(): ResetPasswordActivityBinding {
        return ResetPasswordActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        App.appComponent.inject(this)
        // Attaching lets the presenter's view?. calls reach this activity; it is paired with
        // destroy in onDestroy.
        resetPasswordPresenter.attachView(this)
    }

    override fun initUI() {
        binding.etNewPassword.requestFocus()
        // Losing focus on the first field rechecks both fields, so leaving it empty or too short
        // shows its error even without typing in it.
        binding.etNewPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val newPassword = binding.etNewPassword.text.toString().trim()
                val confirmPassword = binding.etConfirmPassword.text.toString().trim()
                resetPasswordPresenter.validatePasswords(newPassword, confirmPassword)
            }
        }
        // Reacts to a hardware Enter key event or the Done IME action; the listener returns true
        // in every case, so the action is consumed even when no submit happens.
        binding.etConfirmPassword.setOnEditorActionListener { _, actionId, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                onResetClick()
            }
            true
        }
        // Each edit revalidates with the current value of both fields, so the confirm error
        // updates whichever field changes.
        binding.etNewPassword.afterTextChanged {
            val newPassword = it.trim()
            val confirmPassword = binding.etConfirmPassword.text.toString().trim()
            resetPasswordPresenter.validatePasswords(newPassword, confirmPassword)
        }
        binding.etConfirmPassword.afterTextChanged {
            val newPassword = binding.etNewPassword.text.toString().trim()
            val confirmPassword = it.trim()
            resetPasswordPresenter.validatePasswords(newPassword, confirmPassword)
        }
        binding.ivShowNewPassword.setOnClickListener {
            // A null transformation means the text is currently shown in clear, so a tap hides it;
            // otherwise a tap reveals it.
            if (binding.etNewPassword.transformationMethod == null) {
                // Hide
                resetPasswordPresenter.hideNewPassword()
            } else {
                // Show
                resetPasswordPresenter.showNewPassword()
            }
        }
        binding.ivShowConfirmPassword.setOnClickListener {
            if (binding.etConfirmPassword.transformationMethod == null) {
                // Hide
                resetPasswordPresenter.hideConfirmPassword()
            } else {
                // Show
                resetPasswordPresenter.showConfirmPassword()
            }
        }
        binding.closeLayout.btnClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.btnReset.setOnClickListener {
            onResetClick()
        }
    }

    /**
     * Checks run in order and stop at the first failure: short new password, then short
     * confirmation, then mismatch, which shakes both fields. These checks use the raw, untrimmed
     * text, and the password returned on success is also untrimmed.
     */
    private fun onResetClick() {
        val newPassword = binding.etNewPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        if (newPassword.length < Constants.NEW_PASS_MIN_LENGTH) {
            UIUtils.shakeView(binding.etNewPassword)
        } else if (confirmPassword.length < Constants.NEW_PASS_MIN_LENGTH) {
            UIUtils.shakeView(binding.etConfirmPassword)
        } else if (newPassword != confirmPassword) {
            UIUtils.shakeView(binding.etNewPassword)
            UIUtils.shakeView(binding.etConfirmPassword)
        } else {
            // The password travels back in the result Intent under Constants.EXTRA_PASSWORD, for
            // the caller to read in onActivityResult.
            val data = Intent()
            data.putExtra(Constants.EXTRA_PASSWORD, newPassword)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        binding.closeLayout.btnClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resetPasswordPresenter.destroy()
    }

    /**
     * Clearing the transformation shows plain text, and the icon switches to the hide graphic so
     * the next tap masks the field.
     */
    override fun showNewPassword() {
        binding.etNewPassword.transformationMethod = null
        // Moves the selection to the end so the cursor stays after the last character once the
        // display changes.
        binding.etNewPassword.setSelection(binding.etNewPassword.text.toString().length)
        binding.ivShowNewPassword.setImageResource(R.drawable.ic_auth_password_hide)
    }

    override fun hideNewPassword() {
        // A fresh PasswordTransformationMethod masks the characters again, which is the non-null
        // state the click handler checks for.
        binding.etNewPassword.transformationMethod = PasswordTransformationMethod()
        binding.etNewPassword.setSelection(binding.etNewPassword.text.toString().length)
        binding.ivShowNewPassword.setImageResource(R.drawable.ic_auth_password_show)
    }

    override fun showConfirmPassword() {
        binding.etConfirmPassword.transformationMethod = null
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.toString().length)
        binding.ivShowConfirmPassword.setImageResource(R.drawable.ic_auth_password_hide)
    }

    override fun hideConfirmPassword() {
        binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod()
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.toString().length)
        binding.ivShowConfirmPassword.setImageResource(R.drawable.ic_auth_password_show)
    }

    override fun showNewPasswordError() {
        binding.tvNewPasswordError.visibility = View.VISIBLE
    }

    override fun hideNewPasswordError() {
        binding.tvNewPasswordError.visibility = View.GONE
    }

    override fun showConfirmPasswordError() {
        binding.tvConfirmPasswordError.visibility = View.VISIBLE
    }

    override fun hideConfirmPasswordError() {
        binding.tvConfirmPasswordError.visibility = View.GONE
    }

    companion object {

        /**
         * The caller receives RESULT_OK with the password extra, or RESULT_CANCELED, under the
         * requestCode given here.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ResetPasswordActivity::class.java), requestCode)
        }
    }
}
