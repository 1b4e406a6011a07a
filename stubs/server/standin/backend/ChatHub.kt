// Stand-in for the merchant backend (not available here): its chat websocket at
// /connection/websocket. JSON text frames: the client sends {"id":n,"method":"connect|refresh|
// subscribe|unsubscribe|publish","params":{...}}, the server replies {"id":n,"result":{...}} or
// {"id":n,"error":{"code":c,"message":"..."}} and pushes {"push":{"channel":"...","data":"<base64>"}}.
// Tokens are HS256 JWTs (sub = user id, exp) signed with this hub's secret.
package standin.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ChatHub {

    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val clients = mutableSetOf<Client>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "chat-hub").apply { isDaemon = true } }

    private class Refused(val code: Int, message: String) : Exception(message)

    fun token(userId: Int, ttl: Long): String {
        val head = b64(gson.toJson(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val claims = b64(gson.toJson(mapOf("sub" to "$userId", "iat" to now(), "exp" to now() + ttl)).toByteArray())
        return "$head.$claims.${sign("$head.$claims")}"
    }

    /** A listener for one upgraded connection. */
    fun listener(): WebSocketListener = Client()

    /** Pushes the bytes of json to every client subscribed to channel. */
    fun publish(channel: String, json: String) = synchronized(clients) {
        val data = Base64.getEncoder().encodeToString(json.toByteArray())
        clients.filter { channel in it.channels }.forEach { it.push(channel, data) }
    }

    /** Whether some client is subscribed to channel (tests wait for it before publishing). */
    fun subscribed(channel: String) = synchronized(clients) { clients.any { channel in it.channels } }

    private fun now() = System.currentTimeMillis() / 1000

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(text: String) = b64(Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256"))
        doFinal(text.toByteArray())
    })

    private fun claims(token: String?): JsonObject {
        val parts = token.orEmpty().split('.')
        // Only the signature, HMAC-SHA256 with this hub's secret, is checked; the header and its
        // alg are never read, whereas Centrifugo reads alg and refuses tokens signed with an
        // algorithm it is not set up for.
        if (parts.size != 3 || !MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) {
            throw Refused(109, "invalid token")
        }
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        // A token must carry exp here, whereas in Centrifugo exp may be left out, and a connection
        // made with such a token never expires.
        if (claims["exp"].asLong <= now()) throw Refused(109, "token expired")
        return claims
    }

    private inner class Client : WebSocketListener() {
        val id = UUID.randomUUID().toString()
        val channels = mutableSetOf<String>()
        lateinit var socket: WebSocket
        /** 0 until connected. */
        var userId = 0
        var exp = 0L

        fun push(channel: String, data: String) {
            socket.send(gson.toJson(mapOf("push" to mapOf("channel" to channel, "data" to data))))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val command = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
                ?: run { webSocket.close(3501, "bad request"); return }
            val params = command["params"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val reply = JsonObject().apply { add("id", command["id"]) }
            try {
                reply.add("result", gson.toJsonTree(run(command["method"]?.asString, params)))
                webSocket.send(gson.toJson(reply))
            } catch (e: Refused) {
                reply.add("error", gson.toJsonTree(mapOf("code" to e.code, "message" to e.message)))
                webSocket.send(gson.toJson(reply))
                if (e.code == 109) webSocket.close(3500, e.message)
            }
        }

        private fun run(method: String?, params: JsonObject): Any = synchronized(clients) {
            val channel = params["channel"]?.asString.orEmpty()
            if (method != "connect" && userId == 0) throw Refused(101, "unauthorized")
            when (method) {
                "connect" -> {
                    val ttl = accept(claims(params["token"]?.asString))
                    clients += this
                    mapOf("client" to id, "ttl" to ttl)
                }
                "refresh" -> {
                    val claims = claims(params["token"]?.asString)
                    if (claims["sub"].asString != "$userId") throw Refused(109, "invalid token")
                    mapOf("ttl" to accept(claims))
                }
                "subscribe" -> {
                    if (!channel.startsWith("public:") && channel != "chat#$userId") throw Refused(103, "permission denied")
                    if (!channels.add(channel)) throw Refused(105, "already subscribed")
                    emptyMap<String, Any>()
                }
                "unsubscribe" -> {
                    channels.remove(channel)
                    emptyMap<String, Any>()
                }
                "publish" -> {
                    if (!channel.startsWith("public:")) throw Refused(103, "permission denied")
                    val data = params["data"]?.asString ?: throw Refused(107, "bad request")
                    // The sending client is left out here, whereas Centrifugo delivers a client's
                    // publication to every subscriber of the channel, including the publisher when
                    // it is subscribed.
                    clients.filter { it !== this && channel in it.channels }.forEach { it.push(channel, data) }
                    emptyMap<String, Any>()
                }
                else -> throw Refused(104, "method not found")
            }
        }

        /**
         * Takes the token's user and expiry; the connection is closed when it is still unrefreshed a
         * second after it expires (a client refreshes when the ttl ends, as Centrifugo allows with
         * its client_expired_close_delay).
         */
        private fun accept(claims: JsonObject): Long {
            userId = claims["sub"].asString.toInt()
            exp = claims["exp"].asLong
            val ttl = exp - now()
            timer.schedule({ synchronized(clients) { if (exp <= now()) socket.close(3005, "expired") } }, ttl + 1, TimeUnit.SECONDS)
            return ttl
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            drop()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop()

        private fun drop() {
            synchronized(clients) { clients -= this }
        }
    }
}
