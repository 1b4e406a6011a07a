/*
 * Copies each outgoing OkHttp request, appends the Headers.USER_AGENT header with
 * Headers.userAgent as its value, and sends the copy on.
 */
package me.mitaro.data.support

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader(Headers.USER_AGENT, Headers.userAgent)
        return chain.proceed(requestBuilder.build())
    }
}
