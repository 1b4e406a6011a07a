/*
 * Receives a tapped chat image together with the full list it belongs to.
 */
package me.mitaro.presentation.chat.detail.images

import me.mitaro.domain.models.Attachment

interface ChatImageClickListener {
    fun onImageClick(currentImage: Attachment, images: List<Attachment>)
}
