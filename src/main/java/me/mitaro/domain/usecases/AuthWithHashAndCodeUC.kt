/*
 * Completes code-based merchant login, optionally resetting the password in the same call, and
 * returns Tokens.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Tokens
import me.mitaro.domain.repository.app.AppRepository
import me.mitaro.domain.repository.merchant.MerchantRepository

class AuthWithHashAndCodeUC @Inject constructor(
    private val merchantRepository: MerchantRepository,
    private val appRepository: AppRepository

) : BaseUC<Tokens, AuthWithHashAndCodeUC.Params>() {

    override suspend fun runOnBackground(params: Params): Tokens {
        // The clientId is read once and passed to whichever branch runs.
        val clientId = appRepository.clientId
        // A null or empty password selects plain authWithHashAndCode; any non-empty password, even
        // one of only spaces, selects the reset variant.
        return if (params.password.isNullOrEmpty()) {
            merchantRepository.authWithHashAndCode(params.hash, params.code, clientId)
        } else {
            merchantRepository.authWithHashAndCodeAndResetPassword(params.hash, params.code, params.password, clientId)
        }
    }

    data class Params(val hash: String, val code: String, val password: String?)

}
