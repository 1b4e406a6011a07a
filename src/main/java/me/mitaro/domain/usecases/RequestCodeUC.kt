/*
 * Requests a code and returns the AuthHash the repository gives back, always passing the app's
 * client id. For example, a userId of "" or null takes the login path, while "42" takes the userId
 * path.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.AuthHash
import me.mitaro.domain.repository.app.AppRepository
import me.mitaro.domain.repository.merchant.MerchantRepository

class RequestCodeUC @Inject constructor(
    private val merchantRepository: MerchantRepository,
    private val appRepository: AppRepository,
) : BaseUC<AuthHash, RequestCodeUC.Params>() {

    override suspend fun runOnBackground(params: Params): AuthHash {
        val clientId = appRepository.clientId
        // Without a user id the code is requested by login.
        return if (params.userId.isNullOrEmpty()) {
            merchantRepository.requestCodeWithLogin(params.login, clientId)
        } else {
            merchantRepository.requestCodeWithUserId(params.userId, clientId)
        }
    }

    /**
     * login is required even when userId is set, but it is then not sent.
     */
    data class Params(
        val userId: String?,
        val login: String,
    )
}
