/*
 * Click callbacks for deal actions; the menu callback gets the whole deal and its list position.
 */
package me.mitaro.presentation.deals

import me.mitaro.domain.models.Deal

interface DealClickListener {

    fun onDealDetailsClick(dealId: Int)
    fun onStatisticsClick(dealId: Int)
    fun onDealMenuClick(deal: Deal, position: Int)
    fun onActivationClick(dealId: Int)
}
