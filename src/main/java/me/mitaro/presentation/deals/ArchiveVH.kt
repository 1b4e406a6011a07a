package me.mitaro.presentation.deals

import androidx.recyclerview.widget.RecyclerView
import me.mitaro.databinding.ArchiveItemBinding

/**
 * The row after the last deal, which opens the archive.
 */
internal class ArchiveVH(private val binding: ArchiveItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(listener: ArchiveClickListener?) {
        binding.btnArchive.setOnClickListener { listener?.onDealsArchiveClick() }
    }
}
