/*
 * Callback fired when the deals archive entry is clicked.
 */
package me.mitaro.presentation.deals

interface ArchiveClickListener {

    fun onDealsArchiveClick()
}
