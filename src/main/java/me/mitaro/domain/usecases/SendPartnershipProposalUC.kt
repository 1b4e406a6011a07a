/*
 * Submits a partnership proposal by forwarding the five Params fields, in order, to the merchant
 * repository and returning the ProposalStatus it reports.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.ProposalStatus
import me.mitaro.domain.repository.merchant.MerchantRepository

class SendPartnershipProposalUC @Inject constructor(
  private val merchantRepository: MerchantRepository,
) : BaseUC<ProposalStatus, SendPartnershipProposalUC.Params>() {
  override suspend fun runOnBackground(params: Params): ProposalStatus {
    return merchantRepository.sendPartnershipProposal(
      params.name,
      params.phone,
      params.townId,
      params.categoryId,
      params.comment
    )
  }

  /**
   * comment is the only optional field; townId and categoryId pass through unchecked.
   */
  data class Params(
    val name: String,
    val phone: String,
    val townId: Int,
    val categoryId: Int,
    val comment: String?,
  )
}
