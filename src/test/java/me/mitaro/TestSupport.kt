package me.mitaro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import me.mitaro.data.chat.ws.Centrifuge
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.BackendServer

/**
 * Runs the main looper until the condition holds: use cases answer on the main thread after their
 * background work, so a test waits for them here.
 */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}

/**
 * Points the app's stored host at url before the first request builds Retrofit. A device always
 * has an ANDROID_ID, which the metrics read; Robolectric's has none until it is given one here.
 */
fun pointAppAt(url: String) {
    keepNetworkLocal()
    Settings.Secure.putString(App.app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    App.appComponent.appRepository().host = url
}

/**
 * The stand-in backend on a free loopback port, with the app pointed at it. The chat clients of
 * earlier tests' apps are closed first: left open, they would keep reconnecting, and their
 * connection listener acts on the current app's client (App.appComponent).
 */
fun startBackend(): BackendServer {
    chatClients.onEach { it.disconnect() }.clear()
    chatClients += App.appComponent.centrifuge()
    return BackendServer().start().also { pointAppAt(it.url()) }
}

private val chatClients = mutableListOf<Centrifuge>()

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

private val screens = mutableListOf<ActivityController<*>>()

/** Opens a screen as the system does (created, started, resumed) and keeps it for closeScreens. */
fun <T : Activity> openScreen(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

/**
 * Closes the screens the test opened, as leaving them does on a device: their presenters let go of
 * their views and cancel their requests. Left open, an answer still on its way when the test ends
 * would reach their views while Robolectric sets up the next test, before it has an application.
 */
fun closeScreens() {
    screens.asReversed().forEach { it.close() }
    screens.clear()
}
