/*
 * Syncs the push token through the merchant repository, calling resetPushTokenSync first only when
 * asked.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.repository.merchant.MerchantRepository

class SyncPushTokenUC @Inject constructor(
  private val merchantRepository: MerchantRepository,
) : BaseUC<Unit, SyncPushTokenUC.Params>() {
  override suspend fun runOnBackground(params: Params) {
    // If the reset throws, syncPushToken is never reached.
    if (params.isNeedResetPushToken) {
      merchantRepository.resetPushTokenSync()
    }
    merchantRepository.syncPushToken()
  }

  data class Params(val isNeedResetPushToken: Boolean)
}
