/*
 * Callbacks from the deals filter rows: archive toggle and deal taps.
 */
package me.mitaro.presentation.calls.deals_filter

interface DealsFilterClickListener {

    fun onArchiveClick(needShowArchivedDeals: Boolean)

    fun onDealClick(id: Int, title: String?)
}
