/*
 * Binds the toggle row that shows or hides archived deals in the deals filter list. bind sets the
 * button's selected state, styles it through updateState, and on each click flips the state,
 * restyles the button and reports the new value to the listener.
 */
package me.mitaro.presentation.calls.deals_filter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import me.mitaro.R
import me.mitaro.databinding.ArchiveFilterItemBinding

class ArchiveFilterVH(
        private val binding: ArchiveFilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(isSelected: Boolean, listener: DealsFilterClickListener?) {
        with(binding.btnArchive) {
            this.isSelected = isSelected
            updateState(this.isSelected)

            // setOnClickListener replaces any earlier handler, so a recycled holder does not keep
            // the previous binding's listener.
            setOnClickListener {
                it.isSelected = !it.isSelected
                updateState(it.isSelected)

                listener?.onArchiveClick(it.isSelected)
            }
        }
    }

    private fun updateState(isSelected: Boolean) {
        with (binding.btnArchive) {
            if (isSelected) {
                setTextColor(ContextCompat.getColor(itemView.context, R.color.colorBlue600))
                text = itemView.context.getString(R.string.deals_filter_layout_hide_archive)
            } else {
                setTextColor(ContextCompat.getColor(itemView.context, R.color.colorWhite100))
                text = itemView.context.getString(R.string.deals_filter_layout_show_archive)
            }
        }
    }
}
