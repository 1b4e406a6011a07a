/*
 * Adds to the loading view one callback, fired after a successful activation.
 */
package me.mitaro.presentation.voucher_activation

import me.mitaro.presentation.base.BaseLoadingView

interface VoucherActivationView : BaseLoadingView {
    fun successActivation()
}
