/*
 * Lets a user whose email is already known enter a password and sign in, or reset the password and
 * go on to confirm by email. The caller supplies the email in the start intent. Input events go to
 * SignInEmailPresenter for sign-in and to RequestCodePresenter for the code request that follows a
 * reset. Both presenters report back through the view callbacks near the end. Results from child
 * screens are either handled here (a successful reset) or passed up to the caller, and this screen
 * then ends.
 */
package me.mitaro.presentation.auth.sign_in.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.SignInEmailActivityBinding
import me.mitaro.domain.models.AuthHash
import me.mitaro.presentation.auth.confirm_login.ConfirmEmailActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity
import me.mitaro.presentation.auth.fail.FailedAuthActivity
import me.mitaro.presentation.auth.request_code.RequestCodePresenter
import me.mitaro.presentation.auth.request_code.RequestCodeView
import me.mitaro.presentation.auth.reset_password.ResetPasswordActivity
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.afterTextChanged

class SignInEmailActivity : BaseActivity<SignInEmailActivityBinding>(), SignInEmailView, RequestCodeView {

    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_PASSWORD = "EXTRA_PASSWORD"

        private const val REQUEST_CODE_FAILED_AUTH = 101
        private const val REQUEST_CODE_CONFIRM_EMAIL = 104
        private const val REQUEST_CODE_RESET_PASSWORD = 105

        /**
         * The email is required: onCreate cancels and finishes at once when it is null or empty.
         * The caller gets RESULT_OK after an allowed sign-in, RESULT_CANCELED on close or
         * change-login, or whatever non-cancel code a child screen returned.
         */
        fun startActivityForResult(activity: Activity, email: String, requestCode: Int) {
            val intent = Intent(activity, SignInEmailActivity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var signInPresenter: SignInEmailPresenter

    @Inject
    lateinit var requestCodePresenter: RequestCodePresenter

    private lateinit var loadingDialog: MaterialDialog

    /**
     * Read once from the start intent and shown in the disabled login field; both sign-in and the
     * code request use it.
     */
    private var email: String? = null
    /**
     * Set only from a reset-password result and forwarded to the email confirmation screen; the
     * sign-in path reads the typed text instead and never touches this field.
     */
    private var password: String? = null


    override fun getViewBinding(): SignInEmailActivityBinding =
        SignInEmailActivityBinding.inflate(layoutInflater)

    override fun getActivityName(): String = getString(R.string.act_sign_in_email_name)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        email = intent.getStringExtra(EXTRA_EMAIL)

        if (email.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // initUI runs before injection, which works because the presenters are only used inside
        // listeners and callbacks that fire after onCreate returns.
        initUI()

        App.appComponent.inject(this)

        signInPresenter.attachView(this)
        requestCodePresenter.attachView(this)
    }

    override fun initUI() {
        binding.disabledLoginLayout.tilLogin.hint = getString(R.string.act_sign_in_email)
        binding.disabledLoginLayout.etLogin.setText(email)

        loadingDialog = UIUtils.buildAuthLoadingDialog(this, null)

        binding.etPassword.requestFocus()

        // With an empty field the reset link is visible and the eye icon hidden, and any text
        // swaps them. The button is enabled only at OLD_PASS_MIN_LENGTH characters or more,
        // counted before trimming.
        binding.etPassword.afterTextChanged {

            if (it.isEmpty()) {

                binding.tvResetPassword.visibility = View.VISIBLE
                binding.ivShowPassword.visibility = View.GONE

            } else {

                binding.tvResetPassword.visibility = View.GONE
                binding.ivShowPassword.visibility = View.VISIBLE

            }

            binding.btnSignIn.isEnabled = it.length >= Constants.OLD_PASS_MIN_LENGTH

        }

        // The Enter key and the Done action both submit, and returning true consumes every editor
        // action.
        binding.etPassword.setOnEditorActionListener { _, actionId, event ->

            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {

                onSignInClick()

            }

            true

        }

        binding.btnSignIn.setOnClickListener { onSignInClick() }

        binding.ivShowPassword.setOnClickListener {

            // A null transformation method means the text is shown in plain form, so the eye icon
            // toggles between the two states.
            if (binding.etPassword.transformationMethod == null) {
                hidePassword()
            } else {
                showPassword()
            }

        }

        // Changing the login is reported to the caller as a cancel, the same as the close button.
        binding.disabledLoginLayout.tvChangeLogin.setOnClickListener {

            setResult(Activity.RESULT_CANCELED)
            finish()

        }

        binding.tvResetPassword.setOnClickListener {

            ResetPasswordActivity.startActivityForResult(this, REQUEST_CODE_RESET_PASSWORD)

        }

        binding.closeLayout.btnClose.setOnClickListener {

            setResult(Activity.RESULT_CANCELED)
            finish()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Order matters: a successful reset is matched first, so it is handled here and not passed
        // up. Any other non-cancel result from any child, such as FailedAuthActivity or the
        // confirm-email screen, goes to the caller and this screen ends. A cancel keeps the user
        // here.
        when {

            (requestCode == REQUEST_CODE_RESET_PASSWORD) && (resultCode == Activity.RESULT_OK) -> {
                password = data?.getStringExtra(EXTRA_PASSWORD)

                if (email != null)
                    // userId is null because only the email is known; the answer arrives in
                    // codeRequested.
                    requestCodePresenter.requestCode(null, email!!)
            }


            resultCode != Activity.RESULT_CANCELED -> {

                setResult(resultCode)
                finish()

            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Presenters are not injected when the activity finished early for a missing email
        if (this::signInPresenter.isInitialized) {
            signInPresenter.destroy()
            requestCodePresenter.destroy()
        }
    }


    private fun onSignInClick() {

        // Trimmed, unlike the button check: a field padded with spaces can enable the button yet
        // fail here with a shake and a snackbar.
        val password = binding.etPassword.text.toString().trim()

        if (password.length < Constants.OLD_PASS_MIN_LENGTH) {
            UIUtils.shakeView(binding.etPassword)
            UIUtils.showSnackbar(binding.llSignIn, getString(R.string.act_sign_in_pass_error))
            return
        }

        if (email != null) {
            signInPresenter.signIn(email!!, password)
        }

    }

    internal fun showPassword() {

        binding.etPassword.transformationMethod = null

        // Moves the cursor to the end of the text after the display mode changes.
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
        binding.ivShowPassword.setImageResource(R.drawable.ic_auth_password_hide)

    }

    internal fun hidePassword() {

        binding.etPassword.transformationMethod = PasswordTransformationMethod()

        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
        binding.ivShowPassword.setImageResource(R.drawable.ic_auth_password_show)

    }


    override fun showLoading() {

        loadingDialog.show()

    }

    override fun hideLoading() {

        loadingDialog.dismiss()

    }

    /**
     * Called by the presenter once the account passed the access check; the caller receives
     * RESULT_OK.
     */
    override fun signInAllowed() {

        setResult(Activity.RESULT_OK)
        finish()

    }

    override fun signInDenied() {

        FailedAuthActivity.startActivityForResult(this, REQUEST_CODE_FAILED_AUTH)

    }

    /**
     * Follows the code request made after a reset. Without a hash nothing opens and the user stays
     * here. The reset password, possibly null, goes along to the confirmation screen, whose result
     * returns through onActivityResult.
     */
    override fun codeRequested(userId: String?, login: String, authHash: AuthHash) {

        val hash = authHash.hash

        if (hash != null) {
            ConfirmLoginActivity.startActivity(
                this,
                ConfirmEmailActivity::class.java,
                hash,
                login,
                password,
                REQUEST_CODE_CONFIRM_EMAIL
            )
        }

    }

}
