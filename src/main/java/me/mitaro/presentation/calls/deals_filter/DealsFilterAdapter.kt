/*
 * Drives the deals filter list: active deals first, then one archive toggle row, then archived
 * deals while the toggle is on. getItemViewType, getItemCount and onBindViewHolder all derive
 * positions from the two list sizes, and updateArchiveState inserts or removes the archived block
 * with range notifications instead of a full reload. Without archived deals the toggle row is left
 * out entirely.
 */
package me.mitaro.presentation.calls.deals_filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.mitaro.databinding.ArchiveFilterItemBinding
import me.mitaro.databinding.DealFilterItemBinding
import me.mitaro.domain.models.Deal

class DealsFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEAL_FILTER_TYPE = 0
        const val ARCHIVE_FILTER_TYPE = 1
    }

    private var activeDeals: List<Deal> = emptyList()
    private var archiveDeals: List<Deal> = emptyList()
    private var needShowArchivedDeals = false
    private var listener: DealsFilterClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            DEAL_FILTER_TYPE -> {
                val binding = DealFilterItemBinding.inflate(inflater, parent, false)
                DealFilterVH(binding)
            }
            ARCHIVE_FILTER_TYPE -> {
                val binding = ArchiveFilterItemBinding.inflate(inflater, parent, false)
                ArchiveFilterVH(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DealFilterVH -> {
                // With 3 active and 2 archived deals shown, positions 0 to 2 are active, 3 is the
                // toggle, and position 4 maps to archived index 4 - 3 - 1 = 0.
                if (position < activeDeals.size) {
                    holder.bind(activeDeals[position], listener)
                } else {
                    // Archived deals follow the archive toggle row
                    holder.bind(archiveDeals[position - activeDeals.size - 1], listener)
                }
            }
            is ArchiveFilterVH -> {
                holder.bind(needShowArchivedDeals, listener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No archived deals means no toggle row, so every position is a deal.
        return if (archiveDeals.isEmpty()) {
            DEAL_FILTER_TYPE
        } else {
            if (position == activeDeals.size) {
                ARCHIVE_FILTER_TYPE
            } else {
                DEAL_FILTER_TYPE
            }
        }
    }

    override fun getItemCount(): Int {
        return when {
            archiveDeals.isEmpty() -> activeDeals.size
            // With 3 active and 2 archived deals, the shown state gives 6 rows and the hidden
            // state gives 4.
            hasArchive() && needShowArchivedDeals -> activeDeals.size + archiveDeals.size + 1
            else -> activeDeals.size + 1
        }
    }

    private fun hasArchive() = archiveDeals.isNotEmpty()

    fun updateArchiveState(needShowArchivedDeals: Boolean) {
        if (hasArchive()) {
            this.needShowArchivedDeals = needShowArchivedDeals
            // Rebinds the toggle row so its text and colour follow the new state.
            notifyItemChanged(activeDeals.size)

            // Archived rows always start just after the toggle, at index activeDeals.size + 1.
            if (this.needShowArchivedDeals) showArchivedDeals() else hideArchivedDeals()
        }
    }

    private fun showArchivedDeals() {
        notifyItemRangeInserted(
                activeDeals.size + 1,
                archiveDeals.size
        )
    }

    private fun hideArchivedDeals() {
        notifyItemRangeRemoved(activeDeals.size + 1, archiveDeals.size)
    }

    fun setListener(listener: DealsFilterClickListener) {
        this.listener = listener
    }

    /**
     * Sends no change notification; the list redraws with these deals only after setActiveDeals or
     * updateArchiveState.
     */
    fun setArchiveDeals(deals: List<Deal>) {
        this.archiveDeals = deals
    }

    fun setActiveDeals(deals: List<Deal>) {
        this.activeDeals = deals
        notifyDataSetChanged()
    }
}
