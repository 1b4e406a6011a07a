package me.mitaro.data

import kotlinx.coroutines.runBlocking
import me.mitaro.App
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.pointAppAt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * validate() on an answer without a body, which the stand-in never gives: the app's own repository
 * against a server that answers so. Success and backend errors are in the job tests (AuthJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @Test
    fun validateThrowsWithoutCodeOnEmptyBody() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500))
        pointAppAt(server.url("/").toString())
        val e = runCatching { App.appComponent.merchantRepository().getTowns() }.exceptionOrNull() as BackendResponseException
        assertNull(e.code)
        server.shutdown()
    }
}
