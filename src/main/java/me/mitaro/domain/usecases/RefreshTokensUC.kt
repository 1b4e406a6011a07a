/*
 * Refreshes the merchant's tokens with the app's client id. The client id is read from the app
 * repository on every run, not cached in this class.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.repository.app.AppRepository
import me.mitaro.domain.repository.merchant.MerchantRepository

class RefreshTokensUC @Inject constructor(
    private val merchantRepository: MerchantRepository,
    private val appRepository: AppRepository,
) : BaseUC<Unit, BaseUC.None>() {

    override suspend fun runOnBackground(params: None) {
        val clientId = appRepository.clientId
        merchantRepository.refreshTokens(clientId)
    }
}
