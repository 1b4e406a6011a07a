/*
 * Feeds a list of MediaImage into a RecyclerView grid and tracks which positions the user picked,
 * in pick order. Clicks from PickerImageVH come back to onPickerImageClick, which edits the
 * selection, refreshes the affected cells and reports through the two callbacks. Each badge number
 * comes from that position's place in the selection list.
 */
package com.selrivik.imagepicker.images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivik.imagepicker.model.MediaImage
import com.selrivik.imagepicker.util.Constants
import me.merchant_chocolife.imagepickerlibrary.R
import java.util.LinkedList

class PickerImagesAdapter(
        private val imageLoader: ImageLoader?,
        private val onSelectionChanged: (LinkedList<Int>) -> Unit,
        private val onSelectionMaxReached: () -> Unit
) : RecyclerView.Adapter<PickerImageVH>() {

    private var selection: LinkedList<Int> = LinkedList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    internal var maxSelectionCount = Constants.MAX_SELECTION_COUNT
    internal var badgeBackground = R.drawable.shp_bg_picker_badge
    internal var badgeCntColor = R.color.colorBlack
    internal var images: List<MediaImage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PickerImageVH(
            LayoutInflater.from(parent.context).inflate(R.layout.vh_image_picker, parent, false),
            badgeBackground,
            badgeCntColor,
            imageLoader
    )

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: PickerImageVH, position: Int) {
        // indexOf + 1 gives the 1-based badge number; for an unselected position it is 0 but is
        // not shown.
        holder.bind(images[position], selection.contains(position), selection.indexOf(position) + 1, ::onPickerImageClick)
    }

    fun getSelectedImages(): ArrayList<MediaImage> {
        val result = arrayListOf<MediaImage>()
        // Walks the selection in order, so the result lists images in the order they were picked.
        selection.forEach { result.add(images[it]) }
        return result
    }

    private fun onPickerImageClick(position: Int) {
        if (selection.contains(position)) {
            //Already contained -> remove
            selection.remove(position)
            // Removing shifts later badge numbers down, so every remaining selected cell is
            // refreshed: with [3, 7, 9], unpicking 7 turns the badge on 9 from 3 to 2.
            selection.forEach { notifyItemChanged(it) }
            notifyItemChanged(position)
            onSelectionChanged.invoke(selection)
        } else if (selection.size < maxSelectionCount) {
            //Not contained but still space -> add
            selection.add(position)
            notifyItemChanged(position)
            onSelectionChanged.invoke(selection)
        } else {
            // When full, the selection stays unchanged and only the max callback fires.
            onSelectionMaxReached.invoke()
        }
    }
}
