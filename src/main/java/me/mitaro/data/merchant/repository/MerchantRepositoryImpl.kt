/*
 * Merchant repository that passes catalogue, deal, voucher, auth and call requests straight to the
 * remote data source, while session state (tokens, chosen partner, demo-deal flag, last pushed
 * push token) lives in the local data source. In this class, tokens are written locally only by
 * isMerchant and refreshTokens. isMerchant runs saveDefaultPartnerData once the user is confirmed
 * as a merchant. syncPushToken compares the current Firebase token with the locally stored one and
 * sends it only when it differs.
 */
package me.mitaro.data.merchant.repository

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import me.mitaro.Constants
import me.mitaro.data.exceptions.NoCachedValueException
import me.mitaro.data.merchant.datasources.MerchantLocalDataSource
import me.mitaro.data.merchant.datasources.MerchantRemoteDataSource
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Partner
import me.mitaro.domain.models.Tokens
import me.mitaro.domain.models.Town
import me.mitaro.domain.repository.merchant.MerchantRepository
import java.util.concurrent.TimeUnit

class MerchantRepositoryImpl(
    private val merchantRemoteDataSource: MerchantRemoteDataSource,
    private val merchantLocalDataSource: MerchantLocalDataSource
) : MerchantRepository {

    override suspend fun getTowns(): ArrayList<Town> =
        merchantRemoteDataSource.getTowns()

    override suspend fun getCategories(townId: Int) =
        merchantRemoteDataSource.getCategories(townId)

    override suspend fun sendPartnershipProposal(
        name: String,
        phone: String,
        townId: Int,
        categoryId: Int,
        comment: String?
    ) =
        merchantRemoteDataSource.sendPartnershipProposal(name, phone, townId, categoryId, comment)

    override val partnerId: Int
        get() = merchantLocalDataSource.partnerId

    override val partnerTitle: String?
        get() = merchantLocalDataSource.partnerTitle

    override fun hasSinglePartner(): Boolean =
        merchantLocalDataSource.hasSinglePartner

    /**
     * The getter always builds a new Partner from the stored id and title, so it never returns
     * null, even after clearPartner. Setting null stores id 0 and a null title.
     */
    override var partner: Partner?
        get() = Partner(partnerId, partnerTitle, true)
        set(partner) {
            merchantLocalDataSource.partnerId = partner?.id ?: 0
            merchantLocalDataSource.partnerTitle = partner?.title
        }

    override fun clearPartner() {
        merchantLocalDataSource.clearPartner()
    }

    override var isDemoDealHidden: Boolean
        get() = merchantLocalDataSource.isDemoDealHidden
        set(isHidden) {
            merchantLocalDataSource.isDemoDealHidden = isHidden
        }

    /**
     * The first partner from the remote list becomes the stored default. For example, with three
     * partners the first is saved and hasSinglePartner becomes false; with one it becomes true. An
     * empty list leaves both the stored partner and the flag untouched.
     */
    override suspend fun saveDefaultPartnerData() {
        val partners = getPartners()
        if (partners.isNotEmpty()) {
            partner = partners[0]
            merchantLocalDataSource.hasSinglePartner = partners.size == 1
        }
    }

    override suspend fun getPartners(): List<Partner> =
        merchantRemoteDataSource.getPartners()

    override suspend fun getDeals(statuses: List<String>) =
        merchantRemoteDataSource.getDeals(statuses)

    override suspend fun isMerchant(tokens: Tokens): Boolean {
        // The !! throws NullPointerException before any network call when the tokens carry no
        // access token.
        val isMerchant: Boolean = merchantRemoteDataSource.isMerchant(tokens.token!!).isMerchant
        if (isMerchant) {
            // Tokens are stored before the partner fetch. If saveDefaultPartnerData throws, the
            // tokens stay saved and the exception reaches the caller.
            merchantLocalDataSource.tokens = tokens
            saveDefaultPartnerData()
        }
        return isMerchant
    }

    override suspend fun getVoucher(voucherId: Int) =
        merchantRemoteDataSource.getVoucher(voucherId)

    override suspend fun findVoucherBySecureCode(dealId: Int, secureCode: String) =
        merchantRemoteDataSource.findVoucherBySecureCode(dealId, secureCode)

    override suspend fun findVoucherByPromocode(dealId: Int, promocode: String) =
        merchantRemoteDataSource.findVoucherByPromocode(dealId, promocode)

    override suspend fun activateVoucher(voucherId: Int) =
        merchantRemoteDataSource.activateVoucher(voucherId)

    override suspend fun getProfile() =
        merchantRemoteDataSource.getProfile()

    /* Auth */

    override suspend fun checkLogin(login: String) =
        merchantRemoteDataSource.checkLogin(login)

    override suspend fun getPublicProfiles(login: String) =
        merchantRemoteDataSource.getPublicProfiles(login)

    override suspend fun requestCodeWithLogin(login: String, clientId: String) =
        merchantRemoteDataSource.requestCodeWithLogin(login, clientId)

    override suspend fun requestCodeWithUserId(userId: String, clientId: String) =
        merchantRemoteDataSource.requestCodeWithUserId(userId, clientId)

    override suspend fun resendCode(hash: String) =
        merchantRemoteDataSource.resendCode(hash)

    override suspend fun authWithLoginAndPassword(login: String, password: String, clientId: String) =
        merchantRemoteDataSource.authWithLoginAndPassword(login, password, clientId)

    override suspend fun authWithHashAndCode(hash: String, code: String, clientId: String) =
        merchantRemoteDataSource.authWithHashAndCode(hash, code, clientId)

    override suspend fun authWithHashAndCodeAndResetPassword(hash: String, code: String, password: String, clientId: String) =
        merchantRemoteDataSource.authWithHashAndCodeAndResetPassword(hash, code, password, clientId)

    override suspend fun refreshTokens(clientId: String) {
        // Without a cached refresh token this throws NoCachedValueException and makes no request.
        // On success, the returned tokens replace the stored pair whole.
        val refreshToken = merchantLocalDataSource.tokens.refreshToken ?: throw NoCachedValueException()
        val refreshedTokens = merchantRemoteDataSource.refreshTokens(refreshToken, clientId)
        merchantLocalDataSource.tokens = refreshedTokens
    }

    override suspend fun logout() {
        merchantRemoteDataSource.logout()
    }

    override val isAuthorized: Boolean
        get() = merchantLocalDataSource.isAuthorized

    override val tokens: Tokens
        get() {
            val tokens = merchantLocalDataSource.tokens
            // A pair missing either value is rejected with NoCachedValueException, so callers
            // never receive half a session.
            if (tokens.token == null || tokens.refreshToken == null) throw NoCachedValueException()
            return tokens
        }

    override fun clearTokens() {
        merchantLocalDataSource.clearTokens()
    }

    override suspend fun syncPushToken() {
        try {
            val task = FirebaseMessaging.getInstance().token
            // Tasks.await blocks the calling thread for up to 15 seconds. A timeout or task
            // failure throws, and the catch below handles it.
            Tasks.await(task, 15L, TimeUnit.SECONDS)

            val firebaseToken: String? = task.result

            val prevToken: String? = merchantLocalDataSource.currentPushToken

            // The token is sent only when it differs from the last one synced. The same token as
            // before causes no request, and a null token is never sent.
            if (firebaseToken != null && firebaseToken != prevToken) {
                merchantRemoteDataSource.syncPushToken(firebaseToken, Constants.PROJECT_MERCHANT)
                // The token is recorded only after the remote call returns, so a failed sync is
                // retried on the next call.
                merchantLocalDataSource.currentPushToken = firebaseToken
            }
        } catch (e: Exception) {
            // Every exception is swallowed here, so syncPushToken never throws to its caller;
            // failures only appear in the log.
            e.printStackTrace()
        }
    }

    override fun resetPushTokenSync() {
        // Clearing the stored token makes the next syncPushToken resend even an unchanged Firebase
        // token.
        merchantLocalDataSource.currentPushToken = null
    }

    override suspend fun getCalls(dealId: Int?): List<Call> =
        merchantRemoteDataSource.getCalls(dealId)

}
