/*
 * Loads deals for the requested statuses from the merchant repository, first dropping the demo
 * status whenever the repository reports demo deals as hidden.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.data.support.DealStatus
import me.mitaro.domain.models.Deal
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetDealsUC @Inject constructor(private val merchantRepository: MerchantRepository) : BaseUC<List<Deal>, GetDealsUC.Params>() {

    override suspend fun runOnBackground(params: Params): List<Deal> =
            merchantRepository.getDeals(removeDemoStatusIfHidden(params.statuses))

    /**
     * Other statuses keep their order and duplicates; the hidden flag is read once for each
     * status.
     */
    private fun removeDemoStatusIfHidden(statuses: List<String>): List<String> =
            statuses.filter { !(it == DealStatus.DEMO.status && merchantRepository.isDemoDealHidden) }


    data class Params(val statuses: List<String>)
}
