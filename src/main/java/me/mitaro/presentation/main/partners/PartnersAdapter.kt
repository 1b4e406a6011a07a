/*
 * Supplies partner rows to a RecyclerView from a replaceable list; selection lives on the Partner
 * objects themselves, so marking one partner rewrites every item's flag and redraws the whole
 * list.
 */
package me.mitaro.presentation.main.partners

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.mitaro.databinding.PartnerItemBinding
import me.mitaro.domain.models.Partner

class PartnersAdapter : RecyclerView.Adapter<PartnerVH>() {

    /**
     * Null until set; a row keeps the listener it was given when it was last bound.
     */
    internal var partnerListener: PartnerClickListener? = null

    private var partners: List<Partner> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerVH {
        return PartnerVH(PartnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PartnerVH, position: Int) {
        holder.bind(partners[position], partnerListener)
    }

    override fun getItemCount() = partners.size

    fun setPartners(partners: List<Partner>) {
        this.partners = partners
        notifyDataSetChanged()
    }

    fun setPartnerListener(listener: PartnerClickListener) {
        partnerListener = listener
    }

    fun notifyPartnerSelected(selectedPartner: Partner) {
        // Matches by id, not identity; for example, ids 1, 2, 3 with partner 2 selected give
        // false, true, false.
        partners.forEach {
            it.isSelected = it.id == selectedPartner.id
        }
        notifyDataSetChanged()
    }
}
