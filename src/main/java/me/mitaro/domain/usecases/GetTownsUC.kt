/*
 * Returns the merchant's towns sorted by title in a new ArrayList.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Town
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetTownsUC @Inject constructor(private val merchantRepository: MerchantRepository) : BaseUC<ArrayList<Town>, BaseUC.None>() {
    /**
     * sortedBy builds a new sorted list and keeps equal titles in repository order.
     */
    public override suspend fun runOnBackground(params: BaseUC.None): ArrayList<Town> = merchantRepository.getTowns().let { ArrayList(it.sortedBy { it.title }) }
}
