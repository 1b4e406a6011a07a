/*
 * Returns the merchant profile straight from the merchant repository; it takes no input, so
 * callers pass BaseUC.None.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Profile
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetProfileUC @Inject constructor(private val merchantRepository: MerchantRepository) : BaseUC<Profile, BaseUC.None>() {
    public override suspend fun runOnBackground(params: BaseUC.None): Profile = merchantRepository.getProfile()
}
