/*
 * Looks up public profiles for a login through the merchant repository and returns that list as it
 * comes back.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.PublicProfile
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetPublicProfilesUC @Inject constructor(private val merchantRepository: MerchantRepository): BaseUC<ArrayList<PublicProfile>, GetPublicProfilesUC.Params>() {

    public override suspend fun runOnBackground(params: Params): ArrayList<PublicProfile> =
        merchantRepository.getPublicProfiles(params.login)

    /**
     * The login is forwarded without trimming or checks.
     */
    data class Params(val login: String)
}
