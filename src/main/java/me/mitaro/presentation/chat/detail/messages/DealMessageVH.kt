/*
 * Shows the deal card row in the chat list. For a non-null deal it loads the deal's image into a
 * center-cropped thumbnail with 4 dp rounded corners, using placeholder and error drawables, and
 * sets the deal title.
 */
package me.mitaro.presentation.chat.detail.messages

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import me.mitaro.R
import me.mitaro.databinding.DealMessageItemBinding
import me.mitaro.domain.models.DealShort
import me.mitaro.util.UIUtils

class DealMessageVH(
    private val binding: DealMessageItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(deal: DealShort?) {
        // A null deal touches no views, so a recycled holder keeps what it showed before.
        if (deal != null) {
            Glide.with(itemView.context)
                .load(deal.imageUrl?.webp)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder_error)
                .transform(CenterCrop(), RoundedCorners(UIUtils.dpToPx(4)))
                .into(binding.ivDealImage)
            binding.tvDealTitle.text = deal.title
        }
    }
}
