/*
 * Runs a subclass's suspend work on the IO dispatcher and reports the outcome to an observer on
 * the Main dispatcher. execute turns loading on, launches a Main coroutine, and stores its job.
 * The coroutine switches to IO for runOnBackground, then turns loading off and calls onSuccess,
 * onBackendError or onError. unsubscribe cancels only the job from the latest execute, and that
 * cancellation produces no further callbacks.
 */
package me.mitaro.domain.usecases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.mitaro.data.exceptions.BackendResponseException

abstract class BaseUC<T, in Params> {

    /**
     * Each execute call overwrites this with the job it just launched.
     */
    private var parentJob: Job = Job()

    private var backgroundContext: CoroutineContext = Dispatchers.IO
    private var foregroundContext: CoroutineContext = Dispatchers.Main

    fun execute(params: Params, observer: BaseObserver<T>) {
        observer.onLoading(true)
        parentJob = CoroutineScope(foregroundContext).launch {
            try {
                // withContext suspends the Main coroutine until the IO work finishes, so the
                // observer callbacks below run on Main.
                val data = withContext(backgroundContext) { runOnBackground(params) }
                observer.onLoading(false)
                observer.onSuccess(data)
            } catch (e: CancellationException) {
                // unsubscribe cancelled this execution: the observer hears nothing more.
                throw e
            } catch (e: Exception) {
                observer.onLoading(false)
                if (e is BackendResponseException)
                    observer.onBackendError(e)
                else
                    observer.onError(e)
            }
        }
    }

    /**
     * The Deferred belongs to a new scope rather than to parentJob, so unsubscribe does not cancel
     * it.
     */
    protected suspend fun <X> runAsync(context: CoroutineContext = backgroundContext,
                                       block: suspend () -> X) =
            CoroutineScope(context).async { block() }

    fun unsubscribe() {
        with(parentJob) {
            cancelChildren()
            cancel()
        }
    }

    abstract suspend fun runOnBackground(params: Params): T

    class None
}
