/*
 * Logs a merchant in with email and password, adding the app's clientId from AppRepository, and
 * returns the Tokens produced by MerchantRepository.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Tokens
import me.mitaro.domain.repository.app.AppRepository
import me.mitaro.domain.repository.merchant.MerchantRepository

class AuthWithEmailAndPasswordUC @Inject constructor(
    private val merchantRepository: MerchantRepository,
    private val appRepository: AppRepository

) : BaseUC<Tokens, AuthWithEmailAndPasswordUC.Params>() {

    override suspend fun runOnBackground(params: Params): Tokens {
        // The email is passed as the login argument of authWithLoginAndPassword.
        return merchantRepository.authWithLoginAndPassword(params.email, params.password, appRepository.clientId)
    }

    data class Params(val email: String, val password: String)

}
