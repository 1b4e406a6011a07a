/*
 * Receives the partner whose row was tapped in the partner list.
 */
package me.mitaro.presentation.main.partners

import me.mitaro.domain.models.Partner

interface PartnerClickListener {

    fun onPartnerClick(partner: Partner)
}
