/*
 * Use case that passes a login to the merchant repository's checkLogin and returns its AuthStatus.
 * BaseUC.execute delivers that result on the Main dispatcher.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.AuthStatus
import me.mitaro.domain.repository.merchant.MerchantRepository

class CheckLoginUC @Inject constructor(private val merchantRepository: MerchantRepository)
    : BaseUC<AuthStatus, CheckLoginUC.Params>() {

    data class Params(val login: String)

    override suspend fun runOnBackground(params: Params): AuthStatus {
        return merchantRepository.checkLogin(params.login)
    }

}
