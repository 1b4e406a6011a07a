/*
 * Shows the result screen after a voucher activation, in either a QR or a manual variant. The
 * caller starts it for a result, passing the voucher and the mode. onCreate reads both, fills the
 * voucher card when a voucher is present, then calls initUI. initUI colours the status bar, shows
 * exactly one of the two layouts and wires the buttons. Each button that leaves the screen records
 * a metrics event, sets RESULT_OK and finishes. The QR and manual-activation buttons first start
 * the scanner or the search screen, so the user continues activating without passing back through
 * the caller.
 */
package me.mitaro.presentation.voucher_activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.SuccessActivationActivityBinding
import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity
import me.mitaro.util.UIUtils

class SuccessActivationActivity :
    BaseActivity<SuccessActivationActivityBinding>() {

    /**
     * Null when the extra is missing. In that case the card stays unfilled and the
     * manual-activation button does nothing.
     */
    private var voucher: Voucher? = null
    /**
     * Defaults to false, which shows the manual layout.
     */
    private var isQRActivation: Boolean = false

    companion object {
        fun startActivityForResult(
            activity: Activity,
            isQRActivation: Boolean,
            voucher: Voucher,
            requestCode: Int
        ) {
            val intent = Intent(activity, SuccessActivationActivity::class.java)
            intent.putExtra(Constants.EXTRA_VOUCHER, voucher)
            intent.putExtra(Constants.EXTRA_QR_ACTIVATION, isQRActivation)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getActivityName(): String = getString(R.string.act_success_activation_name)

    override fun getViewBinding(): SuccessActivationActivityBinding =
        SuccessActivationActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isQRActivation = intent.getBooleanExtra(Constants.EXTRA_QR_ACTIVATION, false)
        // Voucher must be Parcelable for this read to match the putExtra in
        // startActivityForResult.
        voucher = intent.getParcelableExtra(Constants.EXTRA_VOUCHER)
        voucher?.let {
            initVoucher(it)
        }
        initUI()
    }

    private fun initVoucher(voucher: Voucher) {
        with(binding.voucherLayout) {
            // If the deal or its image is missing, the model passed to Glide is null.
            Glide.with(this@SuccessActivationActivity)
                .load(voucher.deal?.imageUrl?.imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder_error)
                .transform(
                    CenterCrop(),
                    RoundedCorners(UIUtils.dpToPx(4))
                )
                .into(ivDeal)
            tvTitle.text = voucher.title
            // The format string receives the group first, then the text.
            tvDescription.text = getString(
                R.string.lt_voucher_description,
                voucher.group,
                voucher.text
            )
        }
    }

    override fun initUI() {
        with(this.window) {
            // The status bar colour takes effect only while the window draws the system bar
            // backgrounds, so the flag is added first.
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = ContextCompat.getColor(this@SuccessActivationActivity, R.color.colorGreen200)
        }

        with(binding) {
            // Exactly one of the two layouts is visible, chosen by the mode passed in.
            if (isQRActivation) {
                llQRActivation.visibility = View.VISIBLE
                llManualActivation.visibility = View.GONE
            } else {
                llQRActivation.visibility = View.GONE
                llManualActivation.visibility = View.VISIBLE
            }
            btnQRGoToMain.setOnClickListener {
                onGoToMainClick()
            }
            btnManualGoToMain.setOnClickListener {
                onGoToMainClick()
            }
            ibQRActivation.setOnClickListener {
                metrics.qrActivationBackToQR()
                // The scanner is started before this screen finishes, so the caller still receives
                // RESULT_OK while the scanner opens on top.
                QRScannerActivity.startActivity(this@SuccessActivationActivity)
                setResult(RESULT_OK)
                finish()
            }
            btnManualActivation.setOnClickListener {
                // If the voucher or its deal id is null, the tap records no metrics, sets no
                // result and stays on this screen.
                voucher?.let { voucher ->
                    voucher.deal?.id?.let { id ->
                        metrics.manualActivationBackToActivation()
                        ManualSearchActivity.startActivity(this@SuccessActivationActivity, id)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }

    }

    /**
     * Shared by both go-to-main buttons. It starts no screen itself and only returns RESULT_OK to
     * the caller.
     */
    private fun onGoToMainClick() {
        metrics.activationBackToMain()
        setResult(RESULT_OK)
        finish()
    }
}
