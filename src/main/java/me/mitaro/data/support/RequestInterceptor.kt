/*
 * OkHttp interceptor that adds client headers to every outgoing request before passing it down the
 * chain. Authorization and partner headers are added only when the merchant repository reports an
 * authorized session. The OS, app version, device name, device id and fingerprint headers are
 * added to all requests.
 */
package me.mitaro.data.support

import java.io.IOException

import me.mitaro.App
import me.mitaro.domain.repository.merchant.MerchantRepository

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val repository = App.appComponent.merchantRepository()

        // addHeader appends rather than replaces, so a header the request already carries stays
        // alongside the one added here.
        tryAddAuthHeaders(requestBuilder, repository)

        requestBuilder
            .addHeader(Headers.OS, Headers.osName)
            .addHeader(Headers.APP_VERSION, Headers.appVersion)
            .addHeader(Headers.DEVICE_NAME, Headers.deviceName)
            .addHeader(Headers.DEVICE_ID, Headers.deviceId)
            .addHeader(Headers.FINGERPRINT, App.appComponent.appRepository().fingerprint)

        return chain.proceed(requestBuilder.build())
    }

    private fun tryAddAuthHeaders(requestBuilder: Request.Builder, repository: MerchantRepository) {
        if (repository.isAuthorized) {
            // If tokens.token is null, the !! throws before either header is added. The exception
            // is then printed, and the request goes out without authorization or partner headers.
            try {
                val tokens = repository.tokens
                val partner = repository.partnerId.toString()
                requestBuilder.addHeader(Headers.AUTHORIZATION, tokens.token!!)
                requestBuilder.addHeader(Headers.PARTNER, partner)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
