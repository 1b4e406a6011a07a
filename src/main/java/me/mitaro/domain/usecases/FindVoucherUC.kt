/*
 * Looks up a voucher within a deal through the merchant repository, running as a BaseUC background
 * job.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Voucher
import me.mitaro.domain.repository.merchant.MerchantRepository

class FindVoucherUC @Inject constructor(
    private val merchantRepository: MerchantRepository
) : BaseUC<Voucher, FindVoucherUC.Params>() {

    /**
     * The same code string is searched as a secure code or as a promocode, depending on
     * isSearchBySecureCode.
     */
    override suspend fun runOnBackground(params: Params): Voucher =
        if (params.isSearchBySecureCode) {
            merchantRepository.findVoucherBySecureCode(params.dealId, params.code)
        } else {
            merchantRepository.findVoucherByPromocode(params.dealId, params.code)
        }
    data class Params(
        val dealId: Int,
        val code: String,
        val isSearchBySecureCode: Boolean
    )
}
