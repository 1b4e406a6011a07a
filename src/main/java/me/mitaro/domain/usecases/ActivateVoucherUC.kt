/*
 * Activates a voucher by id through MerchantRepository and returns the repository's String result
 * unchanged; exceptions from the repository propagate out of runOnBackground.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.repository.merchant.MerchantRepository

class ActivateVoucherUC @Inject constructor(private val merchantRepository: MerchantRepository) : BaseUC<String, ActivateVoucherUC.Params>() {

    override suspend fun runOnBackground(params: Params): String {
        return merchantRepository.activateVoucher(params.voucherId)
    }

    data class Params(val voucherId: Int)

}
