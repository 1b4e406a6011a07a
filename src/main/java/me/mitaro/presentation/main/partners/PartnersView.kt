/*
 * View contract that adds delivery of the loaded partner list to loading behaviour.
 */
package me.mitaro.presentation.main.partners

import me.mitaro.domain.models.Partner
import me.mitaro.presentation.base.BaseLoadingView

interface PartnersView : BaseLoadingView {

    fun setPartners(partners: List<Partner>)
}
