/*
 * Filters a list of calls in memory by deal and by call type, using one Params object. run keeps a
 * call only when both private predicates accept it. Each predicate returns true when its own
 * enable flag is off, so with both flags off every call passes.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Call
import me.mitaro.presentation.calls.CallType
import me.mitaro.presentation.calls.CallsFilterStatus
import me.mitaro.presentation.calls.DialStatus

class FilterCallsUC @Inject constructor() {

    fun run(calls: List<Call>, params: Params) =
        calls.filter { call ->
            listOf(
                ::filterByDealId,
                ::filterByCallType,
            ).all { it.invoke(call, params) }
        }

    private fun filterByDealId(call: Call, params: Params): Boolean {
        // With the flag on and dealId null, calls with no deal also match, because call.deal?.id
        // is then null too.
        return if (params.isFilterByDealEnabled) {
            call.deal?.id == params.dealId
        } else true
    }

    private fun filterByCallType(call: Call, params: Params): Boolean {
        if (!params.isFilterByCallTypeEnabled) return true
        return when (params.callsFilterStatus) {
            CallsFilterStatus.MISSED -> DialStatus.MISSED.values.contains(call.dialStatus)
            // A missed incoming call counts only under MISSED, not INCOMING, while OUTGOING
            // ignores dial status.
            CallsFilterStatus.INCOMING -> CallType.INCOMING.value == call.type && !DialStatus.MISSED.values.contains(
                call.dialStatus
            )
            CallsFilterStatus.OUTGOING -> CallType.OUTGOING.value == call.type
            CallsFilterStatus.ALL -> true
        }
    }

    data class Params(
        val isFilterByDealEnabled: Boolean,
        val dealId: Int?,
        val isFilterByCallTypeEnabled: Boolean,
        val callsFilterStatus: CallsFilterStatus,
    )
}
