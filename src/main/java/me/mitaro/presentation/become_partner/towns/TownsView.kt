/*
 * Contract for the towns screen: progress toggling around a load, then the loaded list.
 */
package me.mitaro.presentation.become_partner.towns

import me.mitaro.domain.models.Town
import me.mitaro.presentation.base.BaseView

interface TownsView : BaseView {
    fun showTownsProgress()
    fun hideTownsProgress()
    fun setTowns(towns: ArrayList<Town>)
}
