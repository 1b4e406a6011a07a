/*
 * Lets the user choose which public profile to sign in with when one phone number matches several.
 * The profile list arrives through the launch Intent. Each profile is inflated as its own row with
 * a radio button, and the rows are kept mutually exclusive by hand. Confirming a choice makes
 * RequestCodePresenter request a code. codeRequested then opens ConfirmPhoneActivity, and any
 * non-cancel result from that screen is passed back to this screen's caller.
 */
package me.mitaro.presentation.auth.public_profiles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioButton
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.ProfileLayoutBinding
import me.mitaro.databinding.PublicProfilesActivityBinding
import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.models.PublicProfile
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmPhoneActivity
import me.mitaro.presentation.auth.request_code.RequestCodePresenter
import me.mitaro.presentation.auth.request_code.RequestCodeView
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.PhoneFormatter
import me.mitaro.util.UIUtils

class PublicProfilesActivity : BaseActivity<PublicProfilesActivityBinding>(), RequestCodeView {

    private lateinit var loadingDialog: MaterialDialog
    private var profiles: ArrayList<PublicProfile>? = null
    private var selectedProfile: PublicProfile? = null

    @Inject
    lateinit var requestCodePresenter: RequestCodePresenter


    override fun getActivityName() = getString(R.string.act_public_profiles_name)

    override fun getViewBinding() = PublicProfilesActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profiles = intent.getParcelableArrayListExtra(Constants.EXTRA_PROFILES)

        // With no profiles the screen cancels at once. Injection and attachView below still run in
        // both cases, so onDestroy always finds an injected presenter.
        if (profiles.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            initUI()
        }
        App.appComponent.inject(this)
        requestCodePresenter.attachView(this)
    }


    override fun initUI() {
        // The dialog is built here, but showLoading and hideLoading use it. It is only created
        // when profiles exist.
        loadingDialog = UIUtils.buildAuthLoadingDialog(this, null)

        with(binding) {
            profiles?.let {
                // The subtitle uses the first profile's number. The list can't be empty here
                // because of the check in onCreate.
                val phoneNumber = it[0].phoneNumber
                if (phoneNumber != null) {
                    tvSubtitle.text = getString(R.string.act_public_profiles_hint, PhoneFormatter.getForUI(phoneNumber))
                }
            }

            inflatePublicProfiles()

            // Nothing happens until a profile is picked or if the picked one has no phone number.
            // The profile id is turned into a string for the request.
            btnSelectProfile.setOnClickListener {
                selectedProfile?.let {
                    with(it) {
                        val phoneNumber = it.phoneNumber
                        if (phoneNumber != null) {
                            requestCodePresenter.requestCode(selectedProfile?.id.toString(), phoneNumber)
                        }
                    }
                }
            }

            // Closing and changing the login both return RESULT_CANCELED, so the caller can't tell
            // them apart.
            closeLayout.btnClose.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            tvChangeLogin.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result from the confirm screen, success or otherwise, ends this screen and is
        // forwarded. A cancel keeps the user here to pick again.
        if(resultCode != Activity.RESULT_CANCELED){
            setResult(resultCode)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requestCodePresenter.destroy()
    }

    private fun inflatePublicProfiles() {
        profiles?.let { list ->

            with(binding) {
                list.forEach { profile ->
                    val profileBinding = ProfileLayoutBinding
                            .inflate(LayoutInflater.from(this@PublicProfilesActivity), llProfiles, false)

                    with(profileBinding) {
                        rbProfile.text = profile.email ?: profile.phoneNumber?.let { PhoneFormatter.getForUI(it) }

                        // Each row is a separate layout, not part of a RadioGroup, so checking one
                        // row has to uncheck the rest by hand. Those unchecks fire this listener
                        // with checked false, which does nothing.
                        rbProfile.setOnCheckedChangeListener { _, checked ->
                            if (checked) {
                                selectedProfile = profile
                                val childCount = llProfiles.childCount
                                for (i in 0 until childCount) {
                                    // The lookup assumes every child of llProfiles is a profile
                                    // row with an rbProfile.
                                    val radioButton = llProfiles.getChildAt(i).findViewById<RadioButton>(R.id.rbProfile)
                                    if (radioButton != rbProfile) {
                                        radioButton.isChecked = false
                                    }
                                }

                                // The select button only becomes usable once some profile has been
                                // checked.
                                btnSelectProfile.isEnabled = true
                            }
                        }

                        // Icon by project id, Chocolife for any other project
                        when (profile.projectId.toString()) {
                            "11501965" ->
                                ivProject.setImageResource(R.drawable.ic_project_chocotravel)
                            "11557511" ->
                                ivProject.setImageResource(R.drawable.ic_project_rahmet)
                            "11619734" ->
                                ivProject.setImageResource(R.drawable.ic_project_chocofood)
                            else ->
                                ivProject.setImageResource(R.drawable.ic_project_chocolife)
                        }
                    }

                    // Rows are added in list order, so the first profile appears at the top.
                    llProfiles.addView(profileBinding.root)
                }
            }
        }
    }


    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * userId is not used. If the hash is null no screen opens and the user stays here.
     */
    override fun codeRequested(userId: String?, login: String, authHash: AuthHash) {
        authHash.hash?.let {
            // REQUEST_AUTH brings the confirm screen's result back to onActivityResult above.
            ConfirmLoginActivity.startActivity(this, ConfirmPhoneActivity::class.java,
                    it, login, null, Constants.REQUEST_AUTH)
        }
    }

    companion object {
        /**
         * Profiles travel as a parcelable list under EXTRA_PROFILES, the key onCreate reads.
         */
        fun startActivityForResult(activity: Activity, profiles: ArrayList<PublicProfile>, requestCode: Int) {
            val intent = Intent(activity, PublicProfilesActivity::class.java)
            intent.putParcelableArrayListExtra(Constants.EXTRA_PROFILES, profiles)
            activity.startActivityForResult(intent, requestCode)
        }

    }
}
