/*
 * Watches responses whose JSON body has an error_code of 401. For an authorized session, it
 * retries the request once with a fresh access token. All 401 handling is serialized through the
 * shared LOCK, so concurrent failures wait for each other. A request whose token no longer matches
 * the stored one skips the refresh and is simply resent, because another thread has already
 * refreshed. An exception from the refresh or the retry ends the session in the catch block.
 */
package me.mitaro.data.support

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import me.mitaro.App
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.SyncPushTokenUC

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class ResponseInterceptor : Interceptor {

    companion object {

        val LOCK = Any()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The code is read from the body's error_code, not from the HTTP status. A non-JSON body
        // or a missing field yields 0, and the response passes through untouched.
        if (getErrorCode(response) == 401) {
            synchronized(LOCK) {
                // When the repository does not report an authorized session, the 401 response is
                // returned unchanged.
                if (App.appComponent.merchantRepository().isAuthorized) {
                    try {
                        return when {
                            // Example: the request went out with token A while another thread
                            // refreshed to B during the wait on LOCK. B differs from A, so no
                            // refresh runs and the request is resent with B.
                            tokensAlreadyRefreshed(request) -> {
                                response.close()
                                chain.proceed(buildRequestWithNewToken(request))
                            }

                            else -> {
                                // runBlocking holds this network thread and the lock until the
                                // refresh call completes. buildRequestWithNewToken therefore reads
                                // the token only afterwards.
                                runBlocking { App.appComponent.refreshTokenUC().runOnBackground(BaseUC.None()) }
                                // Closing the first response releases its connection before the
                                // same chain proceeds with the retried request.
                                response.close()
                                chain.proceed(buildRequestWithNewToken(request))
                            }
                        }
                    } catch (e: Exception) {
                        // A failed refresh or retry unregisters the push token and wipes local
                        // data. The original 401 response is then returned, closed if the retry
                        // itself failed.
                        e.printStackTrace()
                        CoroutineScope(Dispatchers.IO).launch {
                            App.appComponent.syncPushTokenUC().runOnBackground(SyncPushTokenUC.Params(true))
                        }
                        App.clearDataAndRestart(isSessionExpired = true)
                    }
                }
            }
        }
        return response
    }

    private fun getErrorCode(response: Response): Int = try {
        // peekBody copies the body without consuming it, so the caller can still read the original
        // response; Long.MAX_VALUE buffers the whole body.
        JSONObject(response.peekBody(Long.MAX_VALUE).string()).getInt("error_code")
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    private fun tokensAlreadyRefreshed(request: Request): Boolean {
        val storedToken = App.appComponent.merchantRepository().tokens.token
        val invalidToken = request.header(Headers.AUTHORIZATION)
        // A request sent with no Authorization header gives null here. That differs from any
        // non-null stored token, so such a request is treated as already refreshed.
        return storedToken != invalidToken
    }

    private fun buildRequestWithNewToken(request: Request): Request {
        val tokens = App.appComponent.merchantRepository().tokens
        // If no token is stored, the !! throws; inside intercept this lands in the catch block and
        // ends the session. header() replaces the old Authorization value instead of adding a
        // second one.
        val accessToken = tokens.token!!
        return request
            .newBuilder()
            .header(Headers.AUTHORIZATION, accessToken)
            .build()
    }
}
