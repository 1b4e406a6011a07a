/*
 * Login screen that takes an email or phone number and asks the backend whether an account exists
 * for it. It implements three view interfaces, each paired with an injected presenter, and the
 * answers chain into each other. An existing email opens email sign-in. An existing phone fetches
 * public profiles: one profile triggers a code request and then the confirm screen, while several
 * open a profile picker. Child screens report back through onActivityResult. Presenters are
 * attached after injection in onCreate and destroyed in onDestroy.
 */
package me.mitaro.presentation.auth.check_login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.afollestad.materialdialogs.MaterialDialog
import java.util.ArrayList
import javax.inject.Inject
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.CheckLoginActivityBinding
import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.models.PublicProfile
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmPhoneActivity
import me.mitaro.presentation.auth.fail.FailedAuthActivity
import me.mitaro.presentation.auth.public_profiles.PublicProfilesActivity
import me.mitaro.presentation.auth.public_profiles.PublicProfilesPresenter
import me.mitaro.presentation.auth.public_profiles.PublicProfilesView
import me.mitaro.presentation.auth.request_code.RequestCodePresenter
import me.mitaro.presentation.auth.request_code.RequestCodeView
import me.mitaro.presentation.auth.sign_in.email.SignInEmailActivity
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.EmailFormatter
import me.mitaro.util.PhoneFormatter
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.afterTextChanged

class CheckLoginActivity : BaseActivity<CheckLoginActivityBinding>(),
                           CheckLoginView, PublicProfilesView, RequestCodeView {

    override fun getActivityName() = getString(R.string.act_check_login_name)

    override fun getViewBinding() = CheckLoginActivityBinding.inflate(layoutInflater)

    private lateinit var loadingDialog: MaterialDialog

    @Inject
    lateinit var checkLoginPresenter: CheckLoginPresenter

    @Inject
    lateinit var publicProfilesPresenter: PublicProfilesPresenter

    @Inject
    lateinit var requestCodePresenter: RequestCodePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUI only touches the binding and builds the dialog, so it can run before injection;
        // its listeners reach the presenters only on later user input.
        initUI()

        // Must come before attachView, because reading a lateinit presenter before injection
        // assigns it throws.
        App.appComponent.inject(this)

        checkLoginPresenter.attachView(this)
        publicProfilesPresenter.attachView(this)
        requestCodePresenter.attachView(this)
    }

    override fun initUI() {
        binding.etLogin.requestFocus()
        binding.etLogin.afterTextChanged {
            val login = binding.etLogin.text.toString()
            // The button is enabled when the text passes the email check, or when its getForDB
            // form passes the phone check.
            binding.btnCheck.isEnabled = (EmailFormatter.isValid(login) ||
                                          PhoneFormatter.isValid(PhoneFormatter.getForDB(login)))
        }
        binding.etLogin.setOnEditorActionListener { _, actionId, event ->
            // Hardware Enter or the IME Done action triggers the check
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) ||
                (actionId == EditorInfo.IME_ACTION_DONE)) {

                // Keeps the keyboard action from submitting input that the button itself would not
                // accept.
                if (binding.btnCheck.isEnabled)
                    onCheckClick()
            }
            // Returning true consumes every editor action, including those that trigger no check.
            true
        }
        loadingDialog = UIUtils.buildAuthLoadingDialog(this, null)

        binding.closeLayout.btnClose.setOnClickListener { finish() }
        binding.btnCheck.setOnClickListener { onCheckClick() }
    }

    private fun onCheckClick() {
        // Email is tried first, so input that passes both validators takes the email path only;
        // input that passes neither does nothing.
        binding.etLogin.text.toString().trim().let { login ->
            if (EmailFormatter.isValid(login))
                checkLoginPresenter.checkEmail(login)

            else if (PhoneFormatter.isValid(PhoneFormatter.getForDB(login)))
                // The presenter receives the getForDB form, which is later echoed back through
                // phoneExists.
                checkLoginPresenter.checkPhone(PhoneFormatter.getForDB(login))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-cancelled result from a child screen is forwarded to this screen's caller and
        // closes it; a cancelled child leaves the user here to edit the login.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each presenter is released in turn so no callbacks target this destroyed activity.
        checkLoginPresenter.destroy()
        publicProfilesPresenter.destroy()
        requestCodePresenter.destroy()
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun emailExists(email: String) {
        SignInEmailActivity.startActivityForResult(this, email, Constants.REQUEST_AUTH)
    }

    override fun newEmail() {
        FailedAuthActivity.startActivityForResult(this, 101)
    }

    override fun phoneExists(phone: String) {
        // An existing phone does not go straight to a code request; the profile lookup answers
        // through singleProfile or multipleProfiles.
        publicProfilesPresenter.getProfiles(phone)
    }

    override fun newPhone() {
        FailedAuthActivity.startActivityForResult(this, 101)
    }

    override fun singleProfile(profile: PublicProfile) {
        // A profile without a phone number gets no code request, and nothing else happens.
        profile.phoneNumber?.let { requestCodePresenter.requestCode(profile.id.toString(), it) }
    }
    override fun multipleProfiles(profiles: ArrayList<PublicProfile>) {
        PublicProfilesActivity.startActivityForResult(this, profiles, Constants.REQUEST_AUTH)
    }

    override fun codeRequested(userId: String?, login: String, authHash: AuthHash) {
        // If the response carries no hash, the confirm screen is not opened.
        authHash.hash?.let {
            ConfirmLoginActivity.startActivity(
                this,
                ConfirmPhoneActivity::class.java,
                it,
                login,
                null,
                Constants.REQUEST_AUTH
            )
        }
    }

    companion object {
        /**
         * The result comes back to the caller's onActivityResult under the request code it passed.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) =
            activity
                .startActivityForResult(Intent(activity, CheckLoginActivity::class.java), requestCode)
    }
}
