/*
 * Asks the merchant repository to resend a code for the given hash and returns the AuthHash it
 * yields.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.repository.merchant.MerchantRepository

class ResendCodeUC @Inject constructor(
    private val merchantRepository: MerchantRepository
) : BaseUC<AuthHash, ResendCodeUC.Params>() {

    /**
     * Unlike RequestCodeUC, no client id is read; only the hash is passed on.
     */
    override suspend fun runOnBackground(params: Params): AuthHash {
        return merchantRepository.resendCode(params.hash)
    }

    data class Params(val hash: String)
}
