/*
 * Shows a partnership form (name, phone, town, category and an optional comment) driven by three
 * injected presenters. On creation it builds the views, injects and attaches the presenters, and
 * asks for towns and categories, which return through setTowns and setCategories into the spinner
 * adapters. Spinner choices are kept as ids in two fields. On submit only validated data reaches
 * the partnership presenter, whose success callback sets a result code and closes the screen.
 */
package me.mitaro.presentation.become_partner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog

import java.util.ArrayList

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.databinding.BecomePartnerActivityBinding
import me.mitaro.domain.models.Category
import me.mitaro.domain.models.Town
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.become_partner.categories.CategoriesAdapter
import me.mitaro.presentation.become_partner.categories.CategoriesPresenter
import me.mitaro.presentation.become_partner.categories.CategoriesView
import me.mitaro.presentation.become_partner.towns.TownsAdapter
import me.mitaro.presentation.become_partner.towns.TownsPresenter
import me.mitaro.presentation.become_partner.towns.TownsView
import me.mitaro.util.PhoneFormatter
import me.mitaro.util.UIUtils

/**
 * Implements the view interfaces of all three presenters, so the same instance is attached to each
 * of them.
 */
class BecomePartnerActivity : BaseActivity<BecomePartnerActivityBinding>(), CategoriesView, TownsView,
    BecomePartnerView {

    @Inject
    lateinit var categoriesPresenter: CategoriesPresenter

    @Inject
    lateinit var townsPresenter: TownsPresenter

    @Inject
    lateinit var becomePartnerPresenter: BecomePartnerPresenter

    private lateinit var townsAdapter: TownsAdapter

    private lateinit var categoriesAdapter: CategoriesAdapter

    /**
     * Holds the item id the towns spinner last reported, not its position; it stays at the
     * unknown-town constant until a selection arrives, and isValidData rejects that value.
     */
    var selectedTownId = Constants.UNKNOWN_TOWN_ID

    /**
     * Same as selectedTownId but for the categories spinner, checked against the unknown-category
     * constant.
     */
    var selectedCategoryId = Constants.UNKNOWN_CATEGORY_ID

    private lateinit var loadingDialog: MaterialDialog

    override fun getActivityName(): String {
        return getString(R.string.act_become_partner_name)
    }

    override fun getViewBinding(): BecomePartnerActivityBinding {
        return BecomePartnerActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUI()

        // initUI runs before injection; that works because it touches the presenters only inside
        // the submit click listener, which cannot fire while onCreate is still running.
        App.appComponent.inject(this)

        // Views are attached before the load requests below so that their progress and result
        // callbacks have a view to reach.
        townsPresenter.attachView(this)
        categoriesPresenter.attachView(this)
        becomePartnerPresenter.attachView(this)

        categoriesPresenter.getCategories()
        townsPresenter.getTowns()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Each presenter is destroyed with the screen; the partnership presenter's destroy also
        // unsubscribes its use case.
        townsPresenter.destroy()
        categoriesPresenter.destroy()
        becomePartnerPresenter.destroy()
    }

    override fun initUI() {


        val headerTitle = getString(R.string.act_become_partner_title)
        initToolbar(binding.toolbarLayout.toolbar, headerTitle)

        PhoneFormatter.onView(binding.etPhone)

        initTownsSpinner()

        initCategoriesSpinner()

        initLoadingDialog()

        // Name and phone are trimmed and old error states cleared before validation, so a
        // corrected field loses its error look; only the comment is sent untrimmed.
        binding.btnSubmit.setOnClickListener {

            UIUtils.hideKeyboard(this)

            val name = binding.etName.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()

            clearErrors()

            if (isValidData(name, phone)) {
                becomePartnerPresenter.sendPartnershipProposal(
                    name,
                    phone,
                    selectedTownId,
                    selectedCategoryId,
                    binding.etComment.text.toString()
                )
            }
        }
    }

    private fun initTownsSpinner() {

        townsAdapter = TownsAdapter(this)
        binding.spinnerTowns.adapter = townsAdapter
        binding.spinnerTowns.setSelection(0, false)
        binding.spinnerTowns.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The id argument is the adapter's item id for the row, not the position, so this
                // stores whatever id TownsAdapter assigns to each town.
                selectedTownId = id.toInt()
            }
        }
    }

    private fun initCategoriesSpinner() {

        categoriesAdapter = CategoriesAdapter(this)
        binding.spinnerCategories.adapter = categoriesAdapter
        binding.spinnerCategories.setSelection(0, false)
        binding.spinnerCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Like the towns spinner, stores the category adapter's item id rather than the
                // position.
                selectedCategoryId = id.toInt()
            }
        }
    }

    private fun initLoadingDialog() {
        loadingDialog = UIUtils.buildDefaultLoadingDialog(this, getString(R.string.act_become_partner_loading))
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one problem is
     * flagged per submit: an empty name with a bad phone marks only the name. Text fields get the
     * error background and message, while an unselected town or category shakes its spinner. The
     * phone is normalized with getForDB before isValid checks it.
     */
    internal fun isValidData(name: String, phone: String): Boolean {


        if (name.isEmpty()) {
            binding.etName.background = ContextCompat.getDrawable(this, R.drawable.shp_error_edit_text)
            binding.tvNameError.visibility = View.VISIBLE
            return false
        }

        if (phone.isEmpty()) {
            binding.etPhone.background = ContextCompat.getDrawable(this, R.drawable.shp_error_edit_text)
            binding.tvPhoneError.text = getString(R.string.act_become_partner_required)
            binding.tvPhoneError.visibility = View.VISIBLE
            return false
        }

        if (!PhoneFormatter.isValid(PhoneFormatter.getForDB(phone))) {
            binding.etPhone.background = ContextCompat.getDrawable(this, R.drawable.shp_error_edit_text)
            binding.tvPhoneError.text = getString(R.string.act_become_partner_incorrect_phone)
            binding.tvPhoneError.visibility = View.VISIBLE
            return false
        }

        if (selectedTownId == Constants.UNKNOWN_TOWN_ID) {
            UIUtils.shakeView(binding.spinnerTowns)
            return false
        }

        if (selectedCategoryId == Constants.UNKNOWN_CATEGORY_ID) {
            UIUtils.shakeView(binding.spinnerCategories)
            return false
        }

        return true
    }

    /**
     * Resets both text fields to the default background and hides their error labels; spinners
     * keep no error state, so nothing is reset for them.
     */
    internal fun clearErrors() {

        binding.etName.background = ContextCompat.getDrawable(this, R.drawable.shp_default_edit_text)
        binding.tvNameError.visibility = View.GONE
        binding.etPhone.background = ContextCompat.getDrawable(this, R.drawable.shp_default_edit_text)
        binding.tvPhoneError.visibility = View.GONE
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun successProposalSending(message: String) {
        // Result code the caller checks for a sent proposal
        setResult(Constants.RESULT_PROPOSAL_SUBMITTED)
        finish()
    }

    /**
     * Swaps the categories block between its progress indicator and its list;
     * hideCategoriesProgress does the reverse.
     */
    override fun showCategoriesProgress() {
        binding.clCategoriesProgress.visibility = View.VISIBLE
        binding.clCategoriesList.visibility = View.GONE
    }

    override fun hideCategoriesProgress() {
        binding.clCategoriesProgress.visibility = View.GONE
        binding.clCategoriesList.visibility = View.VISIBLE
    }

    /**
     * Hands loaded categories to the adapter; selectedCategoryId changes only through the spinner
     * listener, not here.
     */
    override fun setCategories(categories: ArrayList<Category>) {
        categoriesAdapter.setCategories(categories)
    }

    override fun showTownsProgress() {
        binding.clTownsProgress.visibility = View.VISIBLE
        binding.clTownsList.visibility = View.GONE
    }

    override fun hideTownsProgress() {
        binding.clTownsProgress.visibility = View.GONE
        binding.clTownsList.visibility = View.VISIBLE
    }

    override fun setTowns(towns: ArrayList<Town>) {
        townsAdapter.setTowns(towns)
    }

    companion object {

        /**
         * Starts the screen for a result; on a successful submit the caller gets
         * Constants.RESULT_PROPOSAL_SUBMITTED under the given request code.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, BecomePartnerActivity::class.java), requestCode)
        }
    }
}
