/*
 * Binds one deal row in the deals filter list: an HTML-rendered title, a formatted id, and a
 * border colour picked from the deal's status. Tapping the row passes the deal's id and title to
 * the listener.
 */
package me.mitaro.presentation.calls.deals_filter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import me.mitaro.R
import me.mitaro.data.support.DealStatus
import me.mitaro.databinding.DealFilterItemBinding
import me.mitaro.domain.models.Deal
import me.mitaro.util.extensions.setHtmlText

class DealFilterVH(
        private val binding: DealFilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(deal: Deal, listener: DealsFilterClickListener?) {
        with (binding) {
            tvTitle.setHtmlText(deal.title)
            tvId.text = itemView.context
                    .getString(R.string.deal_filter_item_deal_id, deal.id)

            // Completed deals get orange, archived deals gray, and any other status green.
            when (deal.status) {
                DealStatus.COMPLETED.status -> vBorder.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.colorOrange)
                )
                DealStatus.ARCHIVE.status -> vBorder.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.colorGray500)
                )
                else -> vBorder.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.colorGreen100)
                )
            }

            // The click is on the whole row, not just the title.
            itemView.setOnClickListener {
                listener?.onDealClick(deal.id, deal.title)
            }
        }
    }
}
