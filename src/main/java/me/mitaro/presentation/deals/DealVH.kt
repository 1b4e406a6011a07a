/*
 * Renders one deal row: bind fills in the id, bought and activated counts and the HTML title, then
 * picks one status handler by matching deal.status against each DealStatus entry's status value,
 * and finally wires the row's four buttons to the listener. Each handler sets the same group of
 * views (inactive label, duration line, activate button, open button), so a recycled row does not
 * keep the look of a previously bound status.
 */
package me.mitaro.presentation.deals

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import me.mitaro.R
import me.mitaro.data.support.DealStatus
import me.mitaro.databinding.DealItemBinding
import me.mitaro.domain.models.Deal
import me.mitaro.util.extensions.setHtmlText

internal class DealVH(private val binding: DealItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(deal: Deal, listener: DealClickListener?) {
        binding.run {
            tvId.text = itemView.context.getString(R.string.vh_deal_id, deal.id)
            tvBought.text = itemView.context.getString(R.string.vh_deal_bought, deal.bought)
            tvActivated.text = itemView.context.getString(R.string.vh_deal_activated, deal.activated)
            tvTitle.setHtmlText(deal.title)

            // Any status that matches none of the five cases falls through to the open-deal
            // layout.
            when (deal.status) {
                DealStatus.DEMO.status -> handleDemoDeal(deal)
                DealStatus.OPEN.status -> handleOpenDeal(deal)
                DealStatus.PENDING.status -> handlePendingDeal(deal)
                DealStatus.COMPLETED.status -> handleCompletedDeal(deal)
                DealStatus.ARCHIVE.status -> handleArchiveDeal()
                else -> handleOpenDeal(deal)
            }
        }
        // With a null listener, this call sets no click handlers.
        if (listener != null) {
            binding.ivMore.setOnClickListener {
                // adapterPosition is read when the menu is tapped, not when the row is bound, so
                // it reflects rows removed since binding; the adapter's removeDeal takes a
                // position of this kind.
                listener.onDealMenuClick(deal, adapterPosition)
            }
            binding.btnActivate.setOnClickListener {
                listener.onActivationClick(deal.id)
            }
            binding.btnOpenDeal.setOnClickListener {
                listener.onDealDetailsClick(deal.id)
            }
            binding.btnStatistics.setOnClickListener {
                listener.onStatisticsClick(deal.id)
            }
        }
    }

    /**
     * Demo deals show only the demo expiry, in blue, and hide the open-deal button, while the
     * activate button stays enabled.
     */
    private fun handleDemoDeal(deal: Deal) {
        binding.run {
            tvInactive.visibility = View.GONE
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = itemView.context.getString(R.string.vh_deal_demo, deal.activationFinishing)
            tvDuration.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorBlue500))
            btnActivate.text = itemView.context.getString(R.string.vh_deal_activate)
            btnActivate.isEnabled = true
            btnOpenDeal.visibility = View.GONE
        }
    }

    /**
     * Identical to the open layout except that the inactive label is shown.
     */
    private fun handlePendingDeal(deal: Deal) {
        binding.run {
            tvInactive.visibility = View.VISIBLE
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = itemView.context.getString(R.string.vh_deal_duration, deal.salesFinishing,
                deal.activationFinishing)
            tvDuration.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGreen200))
            btnActivate.text = itemView.context.getString(R.string.vh_deal_activate)
            btnActivate.isEnabled = true
            btnOpenDeal.visibility = View.VISIBLE
        }
    }

    private fun handleOpenDeal(deal: Deal) {
        binding.run {
            tvInactive.visibility = View.GONE
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = itemView.context.getString(R.string.vh_deal_duration, deal.salesFinishing,
                deal.activationFinishing)
            tvDuration.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGreen200))
            btnActivate.text = itemView.context.getString(R.string.vh_deal_activate)
            btnActivate.isEnabled = true
            btnOpenDeal.visibility = View.VISIBLE
        }
    }

    /**
     * Completed deals show the sales-finished text with the activation end date in orange; opening
     * the deal is still allowed.
     */
    private fun handleCompletedDeal(deal: Deal) {
        binding.run {
            tvInactive.visibility = View.GONE
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = itemView.context.getString(R.string.vh_deal_sales_finished, deal.activationFinishing)
            tvDuration.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorOrange))
            btnActivate.text = itemView.context.getString(R.string.vh_deal_activate)
            btnActivate.isEnabled = true
            btnOpenDeal.visibility = View.VISIBLE
        }
    }

    /**
     * Archived deals hide the duration line and turn the activate button into a disabled completed
     * label, so the activation handler set in bind does not receive taps.
     */
    private fun handleArchiveDeal() {
        binding.run {
            tvInactive.visibility = View.GONE
            tvDuration.visibility = View.GONE
            btnActivate.text = itemView.context.getString(R.string.vh_deal_completed)
            btnActivate.isEnabled = false
            btnOpenDeal.visibility = View.VISIBLE
        }
    }
}
