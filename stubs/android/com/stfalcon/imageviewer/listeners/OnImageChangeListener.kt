// Stand-in for com.stfalcon.imageviewer.listeners.OnImageChangeListener (not served here): told
// the position of the image swiped to.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
