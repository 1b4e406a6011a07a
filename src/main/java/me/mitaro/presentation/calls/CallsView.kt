/*
 * Loading-capable view that receives the filtered list of calls.
 */
package me.mitaro.presentation.calls

import me.mitaro.domain.models.Call
import me.mitaro.presentation.base.BaseLoadingView

interface CallsView : BaseLoadingView {

    fun setCalls(calls: List<Call>)
}
