/*
 * Fetches the call list for a deal from the merchant repository, passing dealId unchanged,
 * including null, as a BaseUC background job.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Call
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetCallsUC @Inject constructor(private val merchantRepository: MerchantRepository) :
    BaseUC<List<Call>, GetCallsUC.Params>() {

    override suspend fun runOnBackground(params: Params): List<Call> =
        merchantRepository.getCalls(params.dealId)

    data class Params(
        val dealId: Int?
    )
}
