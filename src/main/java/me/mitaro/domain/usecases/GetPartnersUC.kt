package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Partner
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetPartnersUC @Inject constructor(private val merchantRepository: MerchantRepository) : BaseUC<List<Partner>, BaseUC.None>() {

    /**
     * Marks a partner selected when its id equals the stored partner id; partnerId is read once
     * per partner.
     */
    public override suspend fun runOnBackground(params: BaseUC.None): List<Partner> =
        merchantRepository.getPartners().apply { forEach { it.isSelected = it.id == merchantRepository.partnerId } }
}
