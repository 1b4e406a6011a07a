/*
 * Shows a voucher passed in by the caller and lets the user activate it, returning RESULT_OK to
 * the caller once the success screen reports back. Callers launch it through the companion helper,
 * which packs the voucher and the QR flag as extras. onCreate reads those extras, fills the
 * voucher card, then injects the presenter and attaches to it. Pressing activate either opens
 * SuccessActivationActivity directly for the demo id, or asks the presenter to activate; the
 * presenter then drives the loading dialog and calls successActivation. Both routes open the
 * success screen with the same request code, so onActivityResult handles them alike.
 */
package me.mitaro.presentation.voucher_activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.VoucherActivationActivityBinding
import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.util.UIUtils

class VoucherActivationActivity : BaseActivity<VoucherActivationActivityBinding>(), VoucherActivationView {

    companion object {
        private const val EXTRA_VOUCHER = "EXTRA_VOUCHER"
        private const val EXTRA_QR_ACTIVATION = "EXTRA_QR_ACTIVATION"

        /**
         * The voucher goes in as a parcelable extra and is read back with getParcelableExtra in
         * onCreate; requestCode is what the caller later sees in its own onActivityResult.
         */
        fun startActivityForResult(activity: Activity, isQRActivation: Boolean, voucher: Voucher, requestCode: Int) {
            val intent = Intent(activity, VoucherActivationActivity::class.java).apply {
                putExtra(EXTRA_VOUCHER, voucher)
                putExtra(EXTRA_QR_ACTIVATION, isQRActivation)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var activationPresenter: VoucherActivationPresenter

    /**
     * Stays null if the extra is missing; then the card is left empty and the activate button does
     * nothing.
     */
    private var voucher: Voucher? = null
    private var isQRActivation: Boolean = false

    /**
     * Built in initUI, so showLoading and hideLoading must not run before onCreate has called it.
     */
    private lateinit var loadingDialog: MaterialDialog

    override fun getActivityName(): String {
        return getString(R.string.act_voucher_activation_name)
    }

    override fun getViewBinding(): VoucherActivationActivityBinding {
        return VoucherActivationActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the extras are read; this is fine because the click listener reads voucher
        // only when the button is pressed.
        initUI()

        isQRActivation = intent.getBooleanExtra(EXTRA_QR_ACTIVATION, false)
        voucher = intent.getParcelableExtra(EXTRA_VOUCHER)
        voucher?.let { initVoucher(it) }
        // Injection comes after initUI, but the listener only touches activationPresenter on a
        // click, which cannot happen before onCreate returns.
        App.appComponent.inject(this)
        activationPresenter.attachView(this)
    }

    override fun initUI() {
        initToolbar(binding.toolbarLayout.toolbar, getString(R.string.act_voucher_activation_name))
        loadingDialog = UIUtils.buildDefaultLoadingDialog(this, null)

        binding.btnActivate.setOnClickListener {
            if (voucher != null) {
                // A voucher without an id skips the server call and goes straight to the success screen
                if (voucher!!.id == Constants.DEMO_VOUCHER_ID) {
                    SuccessActivationActivity.startActivityForResult(this, isQRActivation, voucher!!, Constants.REQUEST_VOUCHER_ACTIVATION)
                } else {
                    // Metrics are recorded only for the server path, not for the demo voucher.
                    metrics.activationActivate()
                    activationPresenter.activateVoucher(voucher!!.id)
                }
            }
        }
    }

    private fun initVoucher(voucher: Voucher) {
        with(binding.voucherLayout) {
            // The image URL can be null through deal or imageUrl; the image gets 4 dp rounded
            // corners, converted to pixels.
            Glide.with(this@VoucherActivationActivity)
                .load(voucher.deal?.imageUrl?.imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder_error)
                .transform(CenterCrop(), RoundedCorners(UIUtils.dpToPx(4)))
                .into(ivDeal)
            tvTitle.text = voucher.title
            tvDescription.text = getString(R.string.lt_voucher_description, voucher.group, voucher.text)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the success screen closes this one; any other result keeps the
        // user here, so they can try again.
        if (requestCode == Constants.REQUEST_VOUCHER_ACTIVATION && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also unsubscribes the use case, so a pending activation stops reaching this screen.
        activationPresenter.destroy()
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Called by the presenter when the server call succeeds; it opens the same success screen as
     * the demo path.
     */
    override fun successActivation() {
        if (voucher != null) {
            SuccessActivationActivity.startActivityForResult(this, isQRActivation, voucher!!, Constants.REQUEST_VOUCHER_ACTIVATION)
        }
    }
}
