/*
 * Signs the merchant out in a fixed order: the repository logout runs first, then the Centrifuge
 * connection is closed, then the push-token sync is run directly with Params(true). All three
 * steps run within one suspend call.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.data.chat.ws.Centrifuge
import me.mitaro.domain.repository.merchant.MerchantRepository

class LogoutUC @Inject constructor(
    private val merchantRepository: MerchantRepository,
    private val centrifuge: Centrifuge,
    private val syncPushTokenUC: SyncPushTokenUC
) : BaseUC<Unit, BaseUC.None>() {

    override suspend fun runOnBackground(params: None) {
        merchantRepository.logout()
        centrifuge.disconnect()
        syncPushTokenUC.runOnBackground(SyncPushTokenUC.Params(true))
    }
}
