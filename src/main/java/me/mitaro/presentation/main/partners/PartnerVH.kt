/*
 * Binds one partner row: sets the title, shows the check mark and blue title only for the selected
 * partner, and forwards row taps to an optional listener.
 */
package me.mitaro.presentation.main.partners

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import me.mitaro.R
import me.mitaro.databinding.PartnerItemBinding
import me.mitaro.domain.models.Partner

class PartnerVH(private val binding: PartnerItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(partner: Partner, listener: PartnerClickListener?) {
        with(binding) {
            tvPartnerTitle.text = partner.title
            if (partner.isSelected) {
                ivSelected.visibility = View.VISIBLE
                tvPartnerTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorBlue300))
            } else {
                // GONE and the black colour are set explicitly because a recycled holder may still
                // carry a previously selected row's state.
                ivSelected.visibility = View.GONE
                tvPartnerTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorBlack100))
            }
            llPartner.setOnClickListener { listener?.onPartnerClick(partner) }
        }
    }
}
