/*
 * Shows a connection-available notice that hides itself after three seconds, or a connection-lost
 * state; one job holds the pending hide, and each call cancels it first.
 */
package me.mitaro.presentation.main.connection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.mitaro.presentation.base.BasePresenter

class ConnectionPresenter @Inject constructor() : BasePresenter<ConnectionView>() {

    private var connectionAvailableJob: Job = Job()

    fun showConnectionAvailable() {
        connectionAvailableJob.cancel()
        connectionAvailableJob = CoroutineScope(Dispatchers.Main).launch {
            view?.showConnectionAvailable()
            delay(3000)
            view?.hideConnectionAvailable()
        }
    }

    fun showConnectionLost() {
        // Cancelling here stops an earlier available job from hiding the view after the lost state
        // is shown.
        connectionAvailableJob.cancel()
        view?.showConnectionLost()
    }

    override fun destroy() {
        super.destroy()
        connectionAvailableJob.cancel()
    }
}
