/*
 * Loads one voucher by id from the merchant repository on BaseUC's background path.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Voucher
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetVoucherByIdUC @Inject constructor(private val merchantRepository: MerchantRepository) : BaseUC<Voucher, GetVoucherByIdUC.Params>() {

    override suspend fun runOnBackground(params: Params): Voucher {
        return merchantRepository.getVoucher(params.voucherId)
    }

    /**
     * Holds only the id that is handed to getVoucher.
     */
    data class Params(val voucherId: Int)

}
