/*
 * View contract for the deals filter: its own progress indicator plus separate active and archived
 * deal lists.
 */
package me.mitaro.presentation.calls.deals_filter

import me.mitaro.domain.models.Deal
import me.mitaro.presentation.base.BaseView

interface DealsFilterView : BaseView {

    fun showFilterProgress()

    fun hideFilterProgress()

    fun setActiveDeals(deals: List<Deal>)

    fun setArchivedDeals(deals: List<Deal>)
}
