package me.mitaro.util

import android.annotation.TargetApi
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

/**
 * A LiveData<Boolean> that reports whether the device has network connectivity while it has active
 * observers. When it becomes active, it first posts the current state from activeNetworkInfo. It
 * then registers a callback that posts true on onAvailable and false on onLost. From API 24 this
 * is the default-network callback; below that it is a request for cellular, Wi-Fi or Ethernet.
 * onInactive unregisters that same callback, so it relies on onActive having run first.
 */
class NetworkConnection(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Reassigned on every onActive through connectivityManagerCallback, so it holds the most
     * recently registered callback.
     */
    private lateinit var networkCallback: NetworkCallback

    override fun onActive() {
        super.onActive()
        updateConnection()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback())
        else networkRequest()
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun networkRequest() {
        val networkRequest = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        }.build()
        connectivityManager.registerNetworkCallback(networkRequest, connectivityManagerCallback())
    }

    private fun connectivityManagerCallback(): NetworkCallback {
        networkCallback = object : NetworkCallback() {
            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(false)
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(true)
            }
        }
        return networkCallback
    }

    private fun updateConnection() {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network posts false, the same as a network that exists but is not
        // connected.
        postValue(activeNetwork?.isConnected == true)
    }
}
