package me.mitaro.presentation

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI

/**
 * App.onCreate starts Firebase, whose background work calls its hosts: every connection but those
 * to this machine goes to a closed local port instead.
 */
fun keepNetworkLocal() {
    val closed = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", ServerSocket(0).use { it.localPort }))
    ProxySelector.setDefault(object : ProxySelector() {
        override fun select(uri: URI) = listOf(if (uri.host == "localhost" || uri.host == "127.0.0.1") Proxy.NO_PROXY else closed)
        override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
    })
}
