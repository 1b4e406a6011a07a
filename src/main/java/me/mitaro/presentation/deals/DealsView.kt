/*
 * View contract: the presenter delivers fetched deals through showDeals.
 */
package me.mitaro.presentation.deals

import me.mitaro.domain.models.Deal
import me.mitaro.presentation.base.BaseLoadingView

interface DealsView : BaseLoadingView {
    fun showDeals(deals: List<Deal>)
}
