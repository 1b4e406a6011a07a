/*
 * Callbacks the presenter uses to drive the manual search screen: error display, mode layout
 * switch and opening a found voucher.
 */
package me.mitaro.presentation.voucher_search.manual

import me.mitaro.domain.models.Voucher
import me.mitaro.presentation.base.BaseLoadingView

interface ManualSearchView : BaseLoadingView {
    fun showEmptyCodeError(isSearchBySecureCode: Boolean)
    fun showInvalidCodeError()
    fun setSearchBySecureCode()
    fun setSearchByPromocode()
    fun showVoucher(voucher: Voucher)
}
