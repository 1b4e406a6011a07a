/*
 * Declares merchant account operations: login checks and code requests, authentication variants
 * that each return Tokens, partner selection state, deals, calls, vouchers and partnership
 * proposals. Most suspend calls declare Exception; saveDefaultPartnerData does not, and neither do
 * the plain functions hasSinglePartner, resetPushTokenSync, clearPartner and clearTokens. The auth
 * use cases supply clientId from AppRepository rather than the caller.
 */
package me.mitaro.domain.repository.merchant

import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.models.AuthStatus
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Category
import me.mitaro.domain.models.Deal
import me.mitaro.domain.models.Partner
import me.mitaro.domain.models.Profile
import me.mitaro.domain.models.ProposalStatus
import me.mitaro.domain.models.PublicProfile
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.models.Town
import me.mitaro.domain.models.Voucher

interface MerchantRepository {

    val isAuthorized: Boolean

    /**
     * Reading this property can throw, unlike the other properties declared here.
     */
    @get:Throws(Exception::class)
    val tokens: Tokens

    val partnerId: Int

    val partnerTitle: String?

    var isDemoDealHidden: Boolean

    var partner: Partner?

    @Throws(Exception::class)
    suspend fun checkLogin(login: String): AuthStatus

    /**
     * Both code requests return an AuthHash; authWithHashAndCode, its reset variant and resendCode
     * take a hash string instead.
     */
    @Throws(Exception::class)
    suspend fun requestCodeWithLogin(login: String, clientId: String): AuthHash

    @Throws(Exception::class)
    suspend fun requestCodeWithUserId(userId: String, clientId: String): AuthHash

    @Throws(Exception::class)
    suspend fun isMerchant(tokens: Tokens): Boolean

    @Throws(Exception::class)
    suspend fun authWithLoginAndPassword(login: String, password: String, clientId: String): Tokens

    /**
     * AuthWithHashAndCodeUC calls this when its password is null or empty, and the reset variant
     * below otherwise.
     */
    @Throws(Exception::class)
    suspend fun authWithHashAndCode(hash: String, code: String, clientId: String): Tokens

    @Throws(Exception::class)
    suspend fun authWithHashAndCodeAndResetPassword(hash: String, code: String, password: String, clientId: String): Tokens

    fun hasSinglePartner(): Boolean

    @Throws(Exception::class)
    suspend fun getProfile(): Profile

    @Throws(Exception::class)
    suspend fun getDeals(statuses: List<String>): List<Deal>

    @Throws(Exception::class)
    suspend fun getPublicProfiles(login: String): ArrayList<PublicProfile>

    @Throws(Exception::class)
    suspend fun getCalls(dealId: Int?): List<Call>

    @Throws(Exception::class)
    suspend fun getCategories(townId: Int): ArrayList<Category>

    @Throws(Exception::class)
    suspend fun getPartners(): List<Partner>

    @Throws(Exception::class)
    suspend fun getTowns(): ArrayList<Town>

    @Throws(Exception::class)
    suspend fun sendPartnershipProposal(name: String, phone: String, townId: Int, categoryId: Int, comment: String?): ProposalStatus

    @Throws(Exception::class)
    suspend fun findVoucherByPromocode(dealId: Int, promocode: String): Voucher

    @Throws(Exception::class)
    suspend fun findVoucherBySecureCode(dealId: Int, secureCode: String): Voucher

    @Throws(Exception::class)
    suspend fun getVoucher(voucherId: Int): Voucher

    /**
     * Returns a String that ActivateVoucherUC hands back unchanged as its own result.
     */
    @Throws(Exception::class)
    suspend fun activateVoucher(voucherId: Int): String

    @Throws(Exception::class)
    suspend fun logout()

    @Throws(Exception::class)
    suspend fun syncPushToken()

    fun resetPushTokenSync()

    fun clearPartner()

    suspend fun saveDefaultPartnerData()

    @Throws(Exception::class)
    suspend fun resendCode(hash: String): AuthHash

    @Throws(Exception::class)
    suspend fun refreshTokens(clientId: String)

    fun clearTokens()

}
