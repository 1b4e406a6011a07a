/*
 * Screen where the user types a voucher secure code or a promocode for one deal and starts the
 * lookup. Input from either field goes through onContinueClick. For a real deal the code goes to
 * ManualSearchPresenter, which checks it, runs the search and calls the ManualSearchView methods
 * below to show errors, loading or the found voucher. For the demo deal the code is checked here
 * and the presenter is not called. The presenter keeps its own mode flag, and switchSearch changes
 * that flag and the visible field together.
 */
package me.mitaro.presentation.voucher_search.manual

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.ManualSearchActivityBinding
import me.mitaro.domain.models.DealShort
import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.voucher_activation.VoucherActivationActivity
import me.mitaro.util.SecureCodeFormatter
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.afterTextChanged

/**
 * Сторінка ручного пошуку ваучера серед наявних оффрів [EXTRA_DEAL_ID] (id==0 - демо оффер)
 * Поле вводу або секурний код ваучера, або промокод
 */
class ManualSearchActivity: BaseActivity<ManualSearchActivityBinding>(), ManualSearchView {

    companion object {
        private const val EXTRA_DEAL_ID = "EXTRA_DEAL_ID"
        /**
         * Used for both activation launches; onActivityResult closes this screen only when the
         * activation screen returns RESULT_OK for this request code.
         */
        private const val ACTIVATION_REQUEST_CODE = 106

        /**
         * Starts the screen with the deal id in the extra that onCreate reads back; pass
         * Constants.DEMO_DEAL_ID for the demo flow.
         */
        fun startActivity(context: Context, dealId: Int) {
            val intent = Intent(context, ManualSearchActivity::class.java)
            intent.putExtra(EXTRA_DEAL_ID, dealId)
            context.startActivity(intent)
        }
    }

    /**
     * Injected in onCreate after initUI; the listeners set up in initUI only use it when they
     * fire, and injection has finished by then.
     */
    @Inject lateinit var searchPresenter: ManualSearchPresenter
    private lateinit var loadingDialog: MaterialDialog

    /**
     * Read from the intent in onCreate, or -1 when the extra is missing; compared with
     * Constants.DEMO_DEAL_ID to choose the demo or the real search path.
     */
    private var dealId: Int? = null

    override fun getActivityName(): String = getString(R.string.act_manual_search_name)

    override fun getViewBinding() = ManualSearchActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealId = intent.getIntExtra(EXTRA_DEAL_ID, -1)
        initUI()
        App.appComponent.inject(this)
        searchPresenter.attachView(this)
    }

    override fun initUI() {
        initToolbar(binding.toolbarLayout.toolbar, getString(R.string.act_manual_search_name))
        initLoadingDialog()

        binding.etSecureCode.requestFocus()
        UIUtils.makeUnderlinedText(binding.tvSwitchSearch)
        SecureCodeFormatter.onView(binding.etSecureCode)
        // The keyboard Done action and a hardware Enter both submit the same way as the Continue
        // button; returning true marks every editor action as handled.
        binding.etSecureCode.setOnEditorActionListener { _,  actionId,  event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) onContinueClick()
            return@setOnEditorActionListener true
        }


        binding.etPromocode.setOnEditorActionListener { _,  actionId,  event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) onContinueClick()
            return@setOnEditorActionListener true
        }

        // Секурний код, введений у поле промокоду, підсвічується як помилка
        binding.etPromocode.afterTextChanged {
            if (SecureCodeFormatter.isValidSecureCode(it)) {
                binding.tvCodeError.text = getString(R.string.act_manual_search_promocode_error)
                binding.tvCodeError.visibility = View.VISIBLE
                binding.etPromocode.background = ContextCompat.getDrawable(this@ManualSearchActivity, R.drawable.shp_error_edit_text)
            }
        }

        // Errors are cleared before the presenter changes the mode, because the mode setters only
        // empty the fields and leave the error views as they are.
        binding.tvSwitchSearch.setOnClickListener {
            clearErrors()
            searchPresenter.switchSearch()
        }

        binding.btnContinue.setOnClickListener { onContinueClick() }

        // For the demo deal the secure code field is filled with the hint string and the switch
        // link is hidden, so the demo cannot be moved to promocode mode.
        dealId?.let {
            if (it == Constants.DEMO_DEAL_ID) { //Для демо-пропозиції
                binding.etSecureCode.setText(getString(R.string.act_manual_search_secure_code_hint))
                binding.tvSwitchSearch.visibility = View.GONE
            }
        }
    }

    private fun initLoadingDialog() {
        loadingDialog = UIUtils.buildDefaultLoadingDialog(this, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) finish()
    }

    /**
     * Reads the trimmed text of whichever field is visible, so " ab12 " becomes "ab12". For real
     * deals the empty and format checks happen in the presenter, not here.
     */
    private fun onContinueClick() {
        clearErrors()
        val code = if (binding.etSecureCode.visibility == View.VISIBLE) binding.etSecureCode.text.toString().trim() else binding.etPromocode.text.toString().trim()
        if (dealId != Constants.DEMO_DEAL_ID) {
            /*** Для реального оффера вызывается метод пошуку ваучера*/
            metrics.manualActivationContinue()
            dealId?.let { searchPresenter.findVoucher(it, code)}
        } else {
            /*** Для демо оффера проверяется конкретный код */
            if (code == Constants.DEMO_CODE) {
                val voucher = Voucher(Constants.DEMO_VOUCHER_ID, getString(R.string.demo_title),
                        getString(R.string.demo_description),
                        getString(R.string.demo_conditions),
                        DealShort())
                 VoucherActivationActivity.startActivityForResult(this, false, voucher, ACTIVATION_REQUEST_CODE)
            }
            else binding.tvDemoError.visibility = View.VISIBLE
        }
    }

    /**
     * Resets both error labels and both field backgrounds. It runs before each submit and each
     * mode switch so errors from the last attempt do not stay on screen.
     */
    private fun clearErrors() {
        binding.tvDemoError.visibility = View.GONE
        binding.tvCodeError.visibility = View.GONE
        binding.etSecureCode.background = ContextCompat.getDrawable(this, R.drawable.shp_default_edit_text)
        binding.etPromocode.background = ContextCompat.getDrawable(this, R.drawable.shp_default_edit_text)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchPresenter.destroy()
    }

    /*** [ManualSearchView] implementation */

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Uses the mode flag sent by the presenter to mark only the field the empty code came from.
     */
    override fun showEmptyCodeError(isSearchBySecureCode: Boolean) {
        binding.tvCodeError.text = getString(R.string.act_manual_search_code_empty_error)
        binding.tvCodeError.visibility = View.VISIBLE
        if (isSearchBySecureCode) binding.etSecureCode.background = ContextCompat.getDrawable(this, R.drawable.shp_error_edit_text)
        else binding.etPromocode.background = ContextCompat.getDrawable(this, R.drawable.shp_error_edit_text)
    }

    /**
     * Only the secure code field is marked, because the presenter raises this error only in secure
     * code mode.
     */
    override fun showInvalidCodeError() {
        binding.tvCodeError.text = getString(R.string.act_manual_search_secure_code_error)
        binding.tvCodeError.visibility = View.VISIBLE
        binding.etSecureCode.background = ContextCompat.getDrawable(this, R.drawable.shp_error_edit_text)
    }

    /**
     * Called by the presenter after a switch. Both fields are emptied first so text typed in one
     * mode is not carried into the other; the promocode hint shows only in this mode.
     */
    override fun setSearchBySecureCode() {
        clearInputs()

        binding.etSecureCode.visibility = View.VISIBLE
        binding.etPromocode.visibility = View.GONE

        binding.etSecureCode.requestFocus()
        binding.tvCodeLabel.text = getString(R.string.act_manual_search_secure_code_label)
        binding.tvSwitchSearch.text = getString(R.string.act_manual_search_enter_promocode)
        binding.tvSwitchPromocodeHint.visibility = View.VISIBLE

    }

    /**
     * Mirror of setSearchBySecureCode, except that it also calls metrics, which the secure code
     * direction does not.
     */
    override fun setSearchByPromocode() {
        metrics.manualActivationPromocode()
        clearInputs()

        binding.etPromocode.visibility = View.VISIBLE
        binding.etSecureCode.visibility = View.GONE
        binding.etPromocode.requestFocus()
        binding.tvCodeLabel.text = getString(R.string.act_manual_search_promocode_label)
        binding.tvSwitchSearch.text = getString(R.string.act_manual_search_enter_secure_code)
        binding.tvSwitchPromocodeHint.visibility = View.GONE
    }

    private fun clearInputs() {
        binding.etPromocode.setText("")
        binding.etSecureCode.setText("")
    }

    /**
     * Success path for real deals; the activation screen's RESULT_OK then closes this screen
     * through onActivityResult.
     */
    override fun showVoucher(voucher: Voucher) {
        VoucherActivationActivity.startActivityForResult(this, false, voucher, ACTIVATION_REQUEST_CODE)
    }
}
