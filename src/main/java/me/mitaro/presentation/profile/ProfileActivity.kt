/*
 * Shows the profile's email or phone and offers logout. onCreate builds the UI, injects both
 * presenters, attaches this activity to each and requests the profile, and pull-to-refresh repeats
 * that request. The presenters call back through the view methods to toggle the refresh spinner or
 * the loading dialog, fill in the contact line or show an error. On logout the app data is cleared
 * and the app restarted.
 */
package me.mitaro.presentation.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.R
import me.mitaro.databinding.ProfileActivityBinding
import me.mitaro.domain.models.Profile
import me.mitaro.presentation.auth.logout.LogoutPresenter
import me.mitaro.presentation.auth.logout.LogoutView
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.PhoneFormatter
import me.mitaro.util.UIUtils

class ProfileActivity : BaseActivity<ProfileActivityBinding>(), ProfileView, LogoutView {

    override fun getViewBinding() = ProfileActivityBinding.inflate(layoutInflater)

    override fun getActivityName(): String = getString(R.string.profile_activity_name)

    @Inject lateinit var profilePresenter: ProfilePresenter
    @Inject lateinit var logoutPresenter: LogoutPresenter
    private lateinit var loadingDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        App.appComponent.inject(this)
        // Both views are attached before getProfile so that its callbacks have a screen to reach.
        profilePresenter.attachView(this)
        logoutPresenter.attachView(this)
        profilePresenter.getProfile()
    }

    override fun initUI() {
        binding.toolbarLayout.toolbar.initToolbar(getString(R.string.profile_activity_name))
        // Built here because showLoadingDialog and hideLoadingDialog use this lateinit field and
        // would fail before initUI has run.
        loadingDialog = UIUtils.buildDefaultLoadingDialog(this, null)

        binding.llLogout.setOnClickListener {
            logoutPresenter.logout()
        }

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(
                this@ProfileActivity,
                R.color.colorBlue300
        ))
        binding.swipeRefresh.setOnRefreshListener {
            profilePresenter.getProfile()
        }
    }

    /**
     * Each presenter is released here, and ProfilePresenter also unsubscribes its use case.
     */
    override fun onDestroy() {
        super.onDestroy()
        profilePresenter.destroy()
        logoutPresenter.destroy()
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setProfile(profile: Profile) {
        // Email wins. The phone is formatted only when the email is null, and if both are null the
        // text is cleared.
        binding.tvUserEmail.text = profile.email ?: profile.phone?.let { PhoneFormatter.getForUI(it) }
        metrics.setUserInfo(profile)
    }

    override fun showProfileUpdatingError() {
        binding.tvUserEmail.text = getString(R.string.profile_activity_updating_error)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logout() {
        metrics.profileLogout()
        App.clearDataAndRestart(false)
    }

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, ProfileActivity::class.java)
            context.startActivity(intent)
        }
    }
}
