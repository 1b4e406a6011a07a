/*
 * Exposes the merchant backend to the rest of the data layer as suspend functions, each of which
 * wraps exactly one API call in validate and returns whatever validate yields. Every call goes to
 * merchantApi except token refresh, which goes to refreshApi. The class keeps no state of its own
 * beyond these two API references. The login, code-request and auth methods fill in fixed login,
 * sender and grant constants themselves, so callers pass only user data and a client id.
 */
package me.mitaro.data.merchant.datasources

import me.mitaro.data.merchant.api.MerchantApi
import me.mitaro.data.merchant.api.RefreshApi
import me.mitaro.data.support.GrantType
import me.mitaro.data.support.LoginType
import me.mitaro.data.support.SenderType
import me.mitaro.data.support.validate
import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.models.AuthStatus
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Category
import me.mitaro.domain.models.Deal
import me.mitaro.domain.models.Merchant
import me.mitaro.domain.models.Partner
import me.mitaro.domain.models.Profile
import me.mitaro.domain.models.ProposalStatus
import me.mitaro.domain.models.PublicProfile
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.models.Town
import me.mitaro.domain.models.Voucher

class MerchantRemoteDataSource(
    private val merchantApi: MerchantApi,
    private val refreshApi: RefreshApi
) {

    suspend fun getTowns(): ArrayList<Town> = validate { merchantApi.getTowns() }

    suspend fun getCategories(townId: Int): ArrayList<Category> = validate { merchantApi.getCategories(townId) }

    suspend fun sendPartnershipProposal(
        name: String,
        phone: String,
        townId: Int,
        categoryId: Int,
        comment: String?
    ): ProposalStatus = validate { merchantApi.sendPartnershipProposal(name, phone, townId, categoryId, comment) }

    suspend fun getPartners(): List<Partner> = validate { merchantApi.getPartners() }

    suspend fun getDeals(statuses: List<String>): List<Deal> = validate { merchantApi.getDeals(statuses) }

    /**
     * The access token is passed explicitly here, while the profile and voucher calls take no
     * token argument.
     */
    suspend fun isMerchant(accessToken: String): Merchant = validate { merchantApi.isMerchant(accessToken) }

    suspend fun getVoucher(voucherId: Int): Voucher = validate { merchantApi.getVoucher(voucherId) }

    suspend fun findVoucherBySecureCode(dealId: Int, secureCode: String): Voucher = validate { merchantApi.findVoucherBySecureCode(dealId, secureCode) }

    suspend fun findVoucherByPromocode(dealId: Int, promocode: String): Voucher = validate { merchantApi.findVoucherByPromocode(dealId, promocode) }

    suspend fun activateVoucher(voucherId: Int): String = validate { merchantApi.activateVoucher(voucherId) }

    suspend fun getProfile(): Profile = validate { merchantApi.getProfile() }

    suspend fun checkLogin(login: String): AuthStatus = validate { merchantApi.checkLogin(login) }

    suspend fun getPublicProfiles(login: String): ArrayList<PublicProfile> = validate { merchantApi.getPublicProfiles(login) }

    /**
     * The login type and sender are always the PHONE constants, whatever form the login string
     * takes.
     */
    suspend fun requestCodeWithLogin(login: String, clientID: String): AuthHash = validate {
        merchantApi.requestCodeWithLogin(
            login,
            LoginType.PHONE.login,
            clientID,
            SenderType.PHONE.sender
        )
    }

    /**
     * This uses the same PHONE constants as requestCodeWithLogin but identifies the user by id
     * instead of by login.
     */
    suspend fun requestCodeWithUserId(userId: String, clientID: String): AuthHash = validate {
        merchantApi.requestCodeWithUserId(
            userId,
            LoginType.PHONE.login,
            clientID,
            SenderType.PHONE.sender
        )
    }

    suspend fun resendCode(hash: String): AuthHash = validate { merchantApi.resendCode(hash) }

    /**
     * The API takes clientID first, then the grant, which is the reverse of this method's
     * parameter order, so keep the positions aligned when changing either signature.
     */
    suspend fun authWithLoginAndPassword(login: String, password: String, clientID: String): Tokens = validate {
        merchantApi.authWithLoginAndPassword(
            clientID,
            GrantType.PASSWORD.grant,
            login,
            password
        )
    }

    /**
     * Trades a hash and code for Tokens using the HASH_AND_CODE grant.
     */
    suspend fun authWithHashAndCode(hash: String, code: String, clientId: String): Tokens = validate {
        merchantApi.authWithHashAndCode(
            clientId,
            GrantType.HASH_AND_CODE.grant,
            hash,
            code
        )
    }

    /**
     * This uses the same HASH_AND_CODE grant as authWithHashAndCode and differs only by also
     * sending the new password.
     */
    suspend fun authWithHashAndCodeAndResetPassword(hash: String, code: String, password: String, clientID: String):Tokens = validate {
        merchantApi.authWithHashAndCodeAndResetPassword(
            clientID,
            GrantType.HASH_AND_CODE.grant,
            hash,
            code,
            password
        )
    }

    /**
     * This is the only method that uses refreshApi rather than merchantApi.
     */
    suspend fun refreshTokens(refreshToken: String, clientID: String): Tokens = validate {
        refreshApi.refreshTokens(
            clientID,
            GrantType.REFRESH_TOKEN.grant,
            refreshToken
        )
    }

    /**
     * The value from validate is discarded, so callers get Unit.
     */
    suspend fun logout() { validate { merchantApi.logout() } }

    suspend fun syncPushToken(pushToken: String, projectName: String) { validate { merchantApi.syncPushToken(pushToken, projectName) } }

    /**
     * A null dealId is passed to the API as it is.
     */
    suspend fun getCalls(dealId: Int?): List<Call> = validate { merchantApi.getCalls(dealId) }
}
