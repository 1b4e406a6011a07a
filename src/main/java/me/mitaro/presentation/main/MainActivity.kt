/*
 * Hosts the app's main screen: a four-page pager switched from the bottom bar, a toolbar whose
 * partner picker opens a bottom-sheet list, a network-status banner, a delayed tips sequence and
 * Play in-app updates. onCreate builds the views, then injects the three presenters and attaches
 * this activity as their view; onDestroy releases them again. The bottom bar is the single place
 * that moves the pager, so code that wants to change tabs sets the selected bar item and lets its
 * listener switch the page. For updates, checkForUpdates creates the update manager and picks
 * immediate or flexible mode from a version threshold. onResume re-checks the update state, and
 * the install-state listener turns a finished download into a reload dialog and a failure into a
 * snackbar.
 */
package me.mitaro.presentation.main

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import me.mitaro.App
import me.mitaro.BuildConfig
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.MainActivityBinding
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.Partner
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.calls.CallsFragment
import me.mitaro.presentation.chat.detail.ChatActivity
import me.mitaro.presentation.main.connection.ConnectionPresenter
import me.mitaro.presentation.main.connection.ConnectionView
import me.mitaro.presentation.main.partners.PartnerClickListener
import me.mitaro.presentation.main.partners.PartnersAdapter
import me.mitaro.presentation.main.partners.PartnersPresenter
import me.mitaro.presentation.main.partners.PartnersView
import me.mitaro.presentation.profile.ProfileActivity
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity
import me.mitaro.util.NetworkConnection
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.getFlexibleUpdateVersion
import me.mitaro.util.extensions.getImmediateUpdateVersion
import me.mitaro.util.extensions.isCameraPermissionGranted
import me.mitaro.util.extensions.requestCameraPermission

class MainActivity : BaseActivity<MainActivityBinding>(), ConnectionView, PartnersView, PartnerClickListener, MainView {

    private val partnersAdapter = PartnersAdapter()

    /**
     * Forwards each install status from Play to handleInstallState. It is registered only in
     * handleFlexibleUpdate and removed once the status reaches DOWNLOADED or FAILED, or in
     * onDestroy.
     */
    private val installStateListener = InstallStateUpdatedListener { installState -> handleInstallState(installState.installStatus()) }

    private var chatBadge: BadgeDrawable? = null
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var tipsSequence: TapTargetSequence
    private lateinit var reloadAppDialog: MaterialDialog
    private lateinit var partnersBottomDialog: BottomSheetDialog
    private lateinit var mainPagerAdapter: MainPagerAdapter
    @Inject lateinit var connectionPresenter: ConnectionPresenter
    @Inject lateinit var mainPresenter: MainPresenter
    @Inject lateinit var partnersPresenter: PartnersPresenter
    private lateinit var tipsJob: Job
    private var rvPartners: RecyclerView? = null
    private var pbPartners: ProgressBar? = null

    override fun getActivityName(): String = getString(R.string.act_main_name)

    override fun getViewBinding() = MainActivityBinding.inflate(layoutInflater)

    /**
     * initUI can run before injection because the presenters it touches are only used inside click
     * listeners or LiveData observers. LiveData delivers nothing until the activity is at least
     * started, which is after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        // Must come before setIntent and attachView, since all three presenters are lateinit and
        // would throw if read before injection.
        App.appComponent.inject(this)
        mainPresenter.setIntent(intent)
        mainPresenter.attachView(this)
        connectionPresenter.attachView(this)
        partnersPresenter.attachView(this)
        // Creates appUpdateManager, which onResume, the reload dialog and onDestroy all depend on.
        checkForUpdates()
        showTipsWithDelay()
    }

    override fun initUI() {
        with(binding) {
            initToolbar()
            updateToolbarTitle()
            bottomBar.inflateMenu(R.menu.bottom_menu)
            initConnectionObserver()
            initReloadAppDialog()
            initTips()
            chatBadge = bottomBar.getOrCreateBadge(R.id.action_chat)
            chatBadge?.verticalOffset = UIUtils.dpToPx(4)
            chatBadge?.horizontalOffset = UIUtils.dpToPx(4)
            chatBadge?.isVisible = false
            mainPagerAdapter = MainPagerAdapter(supportFragmentManager)
            mainPagerAdapter.setTabs()
            viewPager.adapter = mainPagerAdapter
            // Uses the page count as the offscreen limit so that pages are kept rather than torn
            // down when the user moves between tabs.
            viewPager.offscreenPageLimit = mainPagerAdapter.count
            ibQR.setOnClickListener {
                if (isCameraPermissionGranted()) {
                    QRScannerActivity.startActivity(this@MainActivity)
                } else {
                    requestCameraPermission()
                }
            }
            // Maps bar items to pager positions 0 to 3 with no page animation. Returning true
            // marks the item as selected. Setting bottomBar.selectedItemId in code also runs this
            // listener, so the page changes with it.
            bottomBar.setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.action_my_deals -> viewPager.setCurrentItem(0, false)
                    R.id.action_reports     -> viewPager.setCurrentItem(1, false)
                    R.id.action_chat -> {
                        viewPager.setCurrentItem(2, false)
                        metrics.tabChatSelected()
                    }
                    R.id.action_calls -> viewPager.setCurrentItem(3, false)
                }
                true
            }
        }
    }

    private fun initToolbar() {
        with(binding.mainToolbarLayout) {
            toolbar.inflateMenu(R.menu.main_menu)
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_profile -> ProfileActivity.startActivity(this@MainActivity)
                }
                // Returning false reports the menu click as not consumed.
                return@setOnMenuItemClickListener false
            }
            // Shows the partner picker only when the merchant has more than one partner. Otherwise
            // the dialog and its views are never created, so rvPartners and pbPartners stay null.
            if (!App.appComponent.merchantRepository().hasSinglePartner()) {
                ivOpenPartnersList.visibility = View.VISIBLE
                initPartnersDialog()
                llSelectPartner.setOnClickListener {
                    metrics.dealsChangePartner()
                    // Asks for the partner list again each time the sheet is opened.
                    partnersPresenter.getPartners()
                    partnersBottomDialog.show()
                }
            }
        }
    }

    private fun updateToolbarTitle() {
        val partnerTitle = App.appComponent.merchantRepository().partnerTitle
        // A null title leaves whatever text the toolbar already shows.
        if (partnerTitle != null) {
            binding.mainToolbarLayout.tvPartnerTitle.setText(partnerTitle)
        }
    }

    private fun initPartnersDialog() {
        partnersAdapter.setPartnerListener(this)
        partnersBottomDialog = BottomSheetDialog(this, R.style.RoundedBottomSheetDialogTheme)
        partnersBottomDialog.setContentView(R.layout.partners_dialog)
        // Both views are looked up in the sheet's own layout, so they can be null if that layout
        // lacks them. Every later use is null-safe.
        pbPartners = partnersBottomDialog.findViewById(R.id.pbPartners)
        rvPartners = partnersBottomDialog.findViewById(R.id.rvPartners)
        rvPartners?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = partnersAdapter
            it.setHasFixedSize(true)
        }
    }

    private fun initConnectionObserver() {
        // The observer is tied to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed.
        NetworkConnection(this).observe(this, Observer { isConnected ->
            if (isConnected) {
                connectionPresenter.showConnectionAvailable()
            } else {
                connectionPresenter.showConnectionLost()
            }
        })
    }

    private fun initReloadAppDialog() {
        // With autoDismiss off, tapping reload keeps the dialog open while completeUpdate installs
        // the downloaded flexible update and restarts the app. Back or an outside tap can still
        // close it because it is cancelable.
        reloadAppDialog = MaterialDialog.Builder(this)
            .autoDismiss(false)
            .theme(Theme.LIGHT)
            .content(getString(R.string.act_main_app_updated))
            .positiveText(getString(R.string.act_main_app_reload))
            .onPositive { _, _ -> appUpdateManager.completeUpdate() }
            .cancelable(true)
            .build()
    }

    private fun initTips() {
        val calls = UIUtils.buildTip(findViewById(R.id.action_calls), Constants.OPEN_CALLS_TIP_ID, getString(R.string.act_main_calls_tip_title), getString(R.string.act_main_calls_tip_desc))
        val qrScanner = UIUtils.buildTip(findViewById(R.id.ibQR), Constants.OPEN_QR_SCANNER_TIP_ID, getString(R.string.act_main_qr_scanner_tip_title), getString(R.string.act_main_qr_scanner_tip_desc))
        val reports = UIUtils.buildTip(findViewById(R.id.action_reports), Constants.OPEN_REPORTS_TIP_ID, getString(R.string.act_main_reports_tip_title), getString(R.string.act_main_reports_tip_desc))
        // Pairs each tip constant with the tip built for its view; UIUtils.buildTipsSequence turns
        // the map into the sequence started later.
        val tips = mutableMapOf(Constants.OPEN_REPORTS_TIP to reports, Constants.OPEN_QR_SCANNER_TIP to qrScanner, Constants.OPEN_CALLS_TIP to calls)
        tipsSequence = UIUtils.buildTipsSequence(tips, this)
    }

    private fun showTipsWithDelay() {
        // This scope is not bound to the lifecycle, so onDestroy must cancel tipsJob. Otherwise
        // the sequence could start after the activity is gone. The delay is 3000 ms, that is 3
        // seconds after onCreate.
        tipsJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            tipsSequence.start()
        }
    }

    /**
     * Stores the chosen partner, refreshes the toolbar title, marks the partner in the list and
     * closes the sheet. It then passes the choice on to the first pager item, which must implement
     * PartnerClickListener or the cast throws.
     */
    override fun onPartnerClick(partner: Partner) {
        App.appComponent.merchantRepository().partner = partner
        updateToolbarTitle()
        partnersAdapter.notifyPartnerSelected(partner)
        partnersBottomDialog.dismiss()
        (mainPagerAdapter.getItem(0) as PartnerClickListener).onPartnerClick(partner)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the scanner only for the camera request when permission is now granted. A denial
        // does nothing.
        if (requestCode == Constants.REQUEST_CAMERA && isCameraPermissionGranted()) {
            QRScannerActivity.startActivity(this)
        }
    }

    /**
     * Back from any tab other than deals returns to the deals tab and consumes the event. Back on
     * the deals tab falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.bottomBar.selectedItemId != R.id.action_my_deals) {
                binding.bottomBar.selectedItemId = R.id.action_my_deals
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the update info on every return to the foreground. In immediate mode, an
        // update already in progress is resumed so the user cannot skip it. In flexible mode, the
        // current install status is passed on, which catches a download that finished while the
        // app was in the background.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when (getAppUpdateType()) {
                AppUpdateType.IMMEDIATE -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        handleImmediateUpdate(appUpdateInfo)
                    }
                }

                AppUpdateType.FLEXIBLE -> {
                    handleInstallState(appUpdateInfo.installStatus())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Immediate & flexible updates requests
        if (requestCode == Constants.REQUEST_UPDATE && resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            showFailInstallMessage()

        } else if (requestCode == Constants.REQUEST_ARCHIVE && resultCode == Constants.RESULT_SHOW_CALLS) {

            data?.let {
                // A missing deal id arrives as -1 and is passed on unchanged.
                val dealId = it.getIntExtra(Constants.EXTRA_DEAL_ID, -1)
                val dealTitle = it.getStringExtra(Constants.EXTRA_DEAL_TITLE)
                showCallsByDeal(dealId, dealTitle)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the reload dialog while stopped. If the flexible download is still DOWNLOADED,
        // onResume shows it again.
        if (::reloadAppDialog.isInitialized) reloadAppDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        tipsJob.cancel()
        connectionPresenter.destroy()
        partnersPresenter.destroy()
        mainPresenter.destroy()
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Public so other screens can toggle the chat badge; it has no effect if the badge was never
     * created.
     */
    fun setChatBadgeVisibility(isVisible: Boolean) {
        chatBadge?.isVisible = isVisible
    }

    fun showCallsByDeal(id: Int, title: String?) {
        // Selecting the calls item switches the pager through the bar listener. Pager item 3 must
        // be a CallsFragment, or the cast throws.
        binding.bottomBar.selectedItemId = R.id.action_calls
        (mainPagerAdapter.getItem(3) as CallsFragment).onDealClick(id, title)
    }

    /*******************************/
    /*       In-App Updates        */
    /*******************************/

    private fun checkForUpdates() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo ->
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                when (getAppUpdateType()) {
                    AppUpdateType.IMMEDIATE -> {
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            handleImmediateUpdate(updateInfo)
                        }
                    }
                    AppUpdateType.FLEXIBLE -> {
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            handleFlexibleUpdate(updateInfo)
                        }
                    }
                }
            }
        }
    }

    private fun getAppUpdateType(): Int {
        // Mode rule: if the running version code is below the immediate threshold, the update is
        // forced. For example, version 40 with a threshold of 42 gives IMMEDIATE, while 42 with 42
        // gives FLEXIBLE.
        return if (BuildConfig.VERSION_CODE < getImmediateUpdateVersion()) {
            AppUpdateType.IMMEDIATE
        } else {
            getFlexibleUpdateVersion()
            AppUpdateType.FLEXIBLE
        }
    }

    private fun handleImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // If the flow cannot be launched, the exception is only printed and the user sees
            // nothing.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, Constants.REQUEST_UPDATE)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun handleFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // The listener is registered before the flow starts, so no status change during the
            // download is missed.
            appUpdateManager.registerListener(installStateListener)
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, Constants.REQUEST_UPDATE)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun handleInstallState(state: Int) {
        // Only DOWNLOADED and FAILED end the flow. Other statuses such as pending, downloading or
        // installing are ignored, and the listener stays registered for them.
        when (state) {
            InstallStatus.DOWNLOADED -> {
                launchReloadDialog()
                appUpdateManager.unregisterListener(installStateListener)
            }
            InstallStatus.FAILED -> {
                showFailInstallMessage()
                appUpdateManager.unregisterListener(installStateListener)
            }
        }
    }

    private fun showFailInstallMessage() {
        UIUtils.showSnackbar(binding.bottomBarLayout, getString(R.string.act_main_app_update_failed))
    }

    private fun launchReloadDialog() {
        // Both the listener and onResume can report DOWNLOADED, and the isShowing check prevents a
        // second show.
        if (!reloadAppDialog.isShowing) reloadAppDialog.show()
    }

    override fun showLoading() {
        // Switches the sheet between its progress bar and its list. Both are null, and nothing
        // changes, when the merchant has a single partner.
        pbPartners?.visibility = View.VISIBLE
        rvPartners?.visibility = View.GONE
    }

    override fun hideLoading() {
        pbPartners?.visibility = View.GONE
        rvPartners?.visibility = View.VISIBLE
    }

    override fun openChat(chat: Chat) {
        // Selecting the chat item switches to the chat page, which also records the tab selection
        // metric, before ChatActivity opens on top.
        metrics.chatOpenedFromPush()
        binding.bottomBar.selectedItemId = R.id.action_chat
        ChatActivity.startActivity(this, chat)
    }

    override fun showConnectionLost() {
        // Only the lost state makes the banner visible. showConnectionAvailable changes just its
        // text and colour, and hideConnectionAvailable is the only call that hides it.
        with(binding.tvConnection) {
            visibility = View.VISIBLE
            text = getString(R.string.act_main_connection_lost)
            setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.colorRed100))
        }
    }

    override fun showConnectionAvailable() {
        binding.tvConnection.text = getString(R.string.act_main_connection_available)
        binding.tvConnection.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen200))
    }

    override fun hideConnectionAvailable() {
        binding.tvConnection.visibility = View.GONE
    }

    override fun setPartners(partners: List<Partner>) {
        partnersAdapter.setPartners(partners)
    }

    companion object {
        /**
         * Starts MainActivity from any context, with no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
