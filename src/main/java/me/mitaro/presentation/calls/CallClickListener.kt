/*
 * Callback that a call row uses to report a tapped Call and its adapter position.
 */
package me.mitaro.presentation.calls

import me.mitaro.domain.models.Call

interface CallClickListener {
    fun onCallClick(call: Call, position: Int)
}
