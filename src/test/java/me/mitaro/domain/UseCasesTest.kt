/*
 * Checks FilterCallsUC on four fixed calls, GetSelectedHostIndexUC against a real
 * preferences-backed AppRepositoryImpl, and that BaseUC stops reporting once it is unsubscribed.
 * The calls mix in and out types, three statuses and deals 10, 20 and none, so each filter result
 * names exactly which calls survive.
 */
package me.mitaro.domain

import android.app.Application
import android.content.Context
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.data.app.datasources.AppLocalDataSource
import me.mitaro.data.app.datasources.prefs.AppSharedPrefs
import me.mitaro.data.app.repository.AppRepositoryImpl
import me.mitaro.domain.models.Call
import me.mitaro.domain.models.Deal
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.FilterCallsUC
import me.mitaro.domain.usecases.GetSelectedHostIndexUC
import me.mitaro.presentation.calls.CallsFilterStatus
import me.mitaro.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application, so the app's own startup is left out and the objects under test
 * are built by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCasesTest {

    private val calls = listOf(
        Call(id = 1, type = "in", dialStatus = "Отвечен", deal = Deal(id = 10), user = null),
        Call(id = 2, type = "in", dialStatus = "Неотвечен", deal = Deal(id = 20), user = null),
        Call(id = 3, type = "out", dialStatus = "Отвечен", deal = Deal(id = 10), user = null),
        Call(id = 4, type = "out", dialStatus = "Занят", deal = null, user = null)
    )

    /**
     * A non-null dealId turns the deal filter on; the result is the ids of the kept calls, in
     * input order.
     */
    private fun filter(status: CallsFilterStatus, dealId: Int? = null) = FilterCallsUC()
        .run(calls, FilterCallsUC.Params(dealId != null, dealId, true, status)).map { it.id }

    @Test
    fun callsFilterByTypeKeepsMissedOutOfIncoming() {
        assertEquals(listOf(1, 2, 3, 4), filter(CallsFilterStatus.ALL))
        assertEquals(listOf(2, 4), filter(CallsFilterStatus.MISSED))
        // Call 2 is incoming but counts as missed, so INCOMING keeps only call 1; call 4 also
        // counts as missed, yet it stays in OUTGOING.
        assertEquals(listOf(1), filter(CallsFilterStatus.INCOMING))
        assertEquals(listOf(3, 4), filter(CallsFilterStatus.OUTGOING))
    }

    @Test
    fun callsFilterByDealCombinesWithType() {
        // Deal 10 keeps calls 1 and 3; call 4 has no deal and drops out.
        assertEquals(listOf(1, 3), filter(CallsFilterStatus.ALL, 10))
        assertEquals(listOf(3), filter(CallsFilterStatus.OUTGOING, 10))
    }

    @Test
    fun selectedHostIsTheStoredOneOrElseTheLast() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val appRepository = AppRepositoryImpl(AppLocalDataSource(AppSharedPrefs(prefs)))
        val hosts = arrayOf("https://a.example/", "https://gateway.example/", "custom")
        val uc = GetSelectedHostIndexUC(appRepository)
        // With no host stored, the expected index is 1; a host not in the array gives 2, the last
        // index; a listed host gives its own index.
        assertEquals(1, uc.runOnBackground(GetSelectedHostIndexUC.Params(hosts)))
        appRepository.host = "https://elsewhere.example/"
        assertEquals(2, uc.runOnBackground(GetSelectedHostIndexUC.Params(hosts)))
        appRepository.host = "https://a.example/"
        assertEquals(0, uc.runOnBackground(GetSelectedHostIndexUC.Params(hosts)))
    }

    @Test
    fun unsubscribedUseCaseTellsItsObserverNothingMore() {
        val events = mutableListOf<String>()
        var running = false
        var cancelled = false
        val uc = object : BaseUC<Unit, Unit>() {
            // Flags that the work began, suspends until cancelled, and flags the cancellation in
            // finally.
            override suspend fun runOnBackground(params: Unit) = try { running = true; awaitCancellation() } finally { cancelled = true }
        }
        uc.execute(Unit, object : BaseObserver<Unit>() {
            override fun onLoading(isLoading: Boolean) { events += "loading $isLoading" }
            override fun onSuccess(data: Unit) { events += "success" }
            override fun onError(exception: Exception) { events += "error" }
            override fun onBackendError(exception: BackendResponseException) { events += "backend error" }
        })
        waitFor { running }
        // Unsubscribing must cancel the suspended work, which the next wait observes.
        uc.unsubscribe()
        waitFor { cancelled }
        // Allows about 100 ms and several looper passes for any late callback to arrive.
        repeat(5) { Thread.sleep(20); waitFor { true } }
        // Only onLoading(true) arrives: no loading false, success or error follows the
        // cancellation.
        assertEquals(listOf("loading true"), events)
    }
}
