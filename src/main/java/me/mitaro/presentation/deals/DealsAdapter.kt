/*
 * Feeds a RecyclerView with deal rows and, outside the archive screen, one extra trailing row that
 * opens the archive. The constructor flag decides whether that row exists, and getItemCount,
 * getItemViewType and onBindViewHolder all place it at index deals.size. Listeners are handed to
 * holders on each bind, so they need to be assigned before rows are bound.
 */
package me.mitaro.presentation.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.mitaro.databinding.ArchiveItemBinding
import me.mitaro.databinding.DealItemBinding
import me.mitaro.domain.models.Deal

internal class DealsAdapter(
    private val isDealsFromArchive: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEAL_TYPE = 0
        const val ARCHIVE_TYPE = 1
    }

    internal var dealListener: DealClickListener? = null
    internal var archiveListener: ArchiveClickListener? = null

    /**
     * Owned by the adapter: setDeals copies into it rather than keeping the caller's list.
     */
    private val deals: MutableList<Deal> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ARCHIVE_TYPE) {
            val binding = ArchiveItemBinding.inflate(inflater, parent, false)
            return ArchiveVH(binding)
        }
        val binding = DealItemBinding.inflate(inflater, parent, false)
        return DealVH(binding)
    }

    override fun getItemViewType(position: Int): Int {
        if (isNeedShowOpenArchiveLayout(position)) {
            return ARCHIVE_TYPE
        }
        return DEAL_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DealVH -> {
                holder.bind(deals[position], dealListener)
            }
            is ArchiveVH -> {
                holder.bind(archiveListener)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: outside the archive, three deals give four items, with positions 0 to 2 being
        // deals and 3 the archive row.
        return if (isDealsFromArchive) deals.size else deals.size + 1
    }

    fun setDeals(deals: List<Deal>) {
        this.deals.clear()
        this.deals.addAll(deals)
        this.notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        // Includes the archive row, so outside the archive screen this is false even when there
        // are no deals.
        return itemCount == 0
    }

    // Outside the archive screen, the item after the last deal opens the archive
    private fun isNeedShowOpenArchiveLayout(position: Int): Boolean {
        return !isDealsFromArchive && position == deals.size
    }

    /**
     * Removes the first item equal to deal and announces only the given position as removed; the
     * caller must pass that item's current position.
     */
    fun removeDeal(deal: Deal, position: Int) {
        deals.remove(deal)
        notifyItemRemoved(position)
    }
}
