/*
 * Use case that asks the merchant repository whether the given tokens belong to a merchant. Run
 * through BaseUC.execute, it delivers that Boolean to the observer.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Tokens
import me.mitaro.domain.repository.merchant.MerchantRepository

class CheckAccessToSignInUC @Inject constructor(private val merchantRepository: MerchantRepository) :
        BaseUC<Boolean, CheckAccessToSignInUC.Params>() {

    data class Params(val tokens: Tokens)

    override suspend fun runOnBackground(params: Params): Boolean {
        return merchantRepository.isMerchant(params.tokens)
    }

}
