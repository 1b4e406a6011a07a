// Stand-in for the merchant backend (not available here): answers the routes of MerchantApi,
// ChatApi and the refresh call on 127.0.0.1, in the envelope
// {"is_successful":..,"error_code":..,"message":..,"data":..} (business errors with HTTP 200), from
// state seeded by stubs/server/seed.json; no SMS exists here, so each code it issues is printed.
// The chat websocket (ChatHub) is on the same server at /connection/websocket.
package standin.backend

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** Starts the server: args[0] = port (default 8080), args[1] = seed file. */
fun main(args: Array<String>) {
    val server = BackendServer(File(args.getOrElse(1) { "stubs/server/seed.json" })).start(args.getOrNull(0)?.toInt() ?: 8080)
    println("Stand-in backend at ${server.url()} (websocket ${server.url("/connection/websocket")})")
}

class BackendServer(seedFile: File = File("stubs/server/seed.json")) {

    val state: State = gson.fromJson(seedFile.readText(), State::class.java)
    val chatHub = ChatHub()

    /** Lifetimes in seconds; tests may shorten them. */
    var accessTokenTtl = 3600L
    var refreshTokenTtl = 30 * 24 * 3600L
    var chatTokenTtl = 3600L
    var codeTtl = 300L
    /** Chats and messages per page. */
    var pageSize = 20
    /** Hash of the last code issued. */
    var lastHash: String? = null
        private set

    private val server = MockWebServer()
    private val random = SecureRandom()
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private class Fail(val code: Int, message: String, val http: Int = 200) : Exception(message)

    fun start(port: Int = 0): BackendServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun url(path: String = "/"): String = server.url(path).toString()

    fun shutdown() = server.shutdown()

    /** The code issued for hash (by default the last one issued), while it is unused. */
    fun code(hash: String? = lastHash): String? = synchronized(state) { state.codes[hash]?.code }

    /** Posts text to the chat as fromUserId, as POST chat/{id}/messages does. */
    fun postMessage(chatId: String, fromUserId: Int, text: String): Message = synchronized(state) {
        addMessage(state.chats.first { it.id == chatId }, fromUserId, UUID.randomUUID().toString(), text, mutableListOf())
    }

    private fun answer(r: RecordedRequest): MockResponse = synchronized(state) {
        try {
            val data = route(r)
            data as? MockResponse ?: envelope(null, data)
        } catch (e: Fail) {
            envelope(e, null)
        }
    }

    private fun envelope(error: Fail?, data: Any?) = MockResponse().setResponseCode(error?.http ?: 200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(JsonObject().apply {
            addProperty("is_successful", error == null)
            addProperty("error_code", error?.code)
            addProperty("message", error?.message)
            add("data", gson.toJsonTree(data))
        }))

    private fun route(r: RecordedRequest): Any? {
        val path = r.requestUrl.pathSegments()
        fun at(method: String, pattern: String): List<String>? {
            val parts = pattern.split('/')
            if (r.method != method || parts.size != path.size || parts.indices.any { parts[it] != "*" && parts[it] != path[it] }) return null
            return parts.indices.filter { parts[it] == "*" }.map { path[it] }
        }
        at("GET", "user/v2/login/*")?.let { return authStatus(it[0]) }
        at("GET", "user/v2/login/*/profiles")?.let { p ->
            return usersByLogin(p[0]).map { mapOf("id" to it.id, "email" to it.email, "phone" to it.phone, "project_id" to it.projectId) }
        }
        at("POST", "user/v2/code/")?.let { return requestCode(r.form()) }
        at("GET", "user/v2/code/*")?.let { p ->
            val old = state.codes.remove(p[0]) ?: throw Fail(404, "Unknown hash")
            return issueCode(state.users.first { it.id == old.userId })
        }
        at("POST", "auth/token")?.let { return tokens(r.form()) }
        at("GET", "auth/logout")?.let {
            user(r)
            state.sessions.remove(r.getHeader("Authorization"))
            return null
        }
        at("GET", "user/v2")?.let {
            val u = user(r)
            return mapOf("id" to u.id, "email" to u.email, "phone" to u.phone, "first_name" to u.firstName, "last_name" to u.lastName, "avatar" to u.avatar)
        }
        at("GET", "mobileapi/v5/user/merchant")?.let { return mapOf("is_merchant" to user(r).isMerchant) }
        at("GET", "mobileapi/v5/merchant/partners")?.let { val u = user(r); return state.partners.filter { it.id in u.partners } }
        at("GET", "mobileapi/v5/merchant/deals/list")?.let {
            val partner = partner(r)
            val statuses = r.requestUrl.queryParameterValues("statuses[]")
            return state.deals.filter { it.partnerId == partner && (statuses.isEmpty() || it.status in statuses) }.map { json(it, "partner_id") }
        }
        at("GET", "mobileapi/v5/merchant/calls/all")?.let {
            val partner = partner(r)
            val dealId = r.requestUrl.queryParameter("deal_id")?.int("deal_id")
            return state.calls.filter { it.partnerId == partner && (dealId == null || it.dealId == dealId) }.sortedByDescending { it.start }
                .map { c -> json(c, "partner_id", "deal_id").apply { add("deal", state.deals.find { it.id == c.dealId }?.let { json(it, "partner_id") }) } }
        }
        at("GET", "mobileapi/v5/towns")?.let { return state.towns }
        at("GET", "mobileapi/v5/categories")?.let {
            val town = r.query("town_id").int("town_id")
            return state.categories.filter { town in it.townIds }.map { json(it, "town_ids") }
        }
        at("POST", "mobileapi/v5/help/send_partner_request")?.let { return proposal(r.form()) }
        at("GET", "mobileapi/v5/voucher")?.let {
            val id = r.query("voucher_id").int("voucher_id")
            return voucherJson(ownVoucher(r) { it.id == id })
        }
        at("GET", "mobileapi/v5/voucher/find")?.let {
            val dealId = r.query("deal_id").int("deal_id")
            val number = r.requestUrl.queryParameter("number")
            val promocode = r.requestUrl.queryParameter("promocode")
            if (number == null && promocode == null) throw Fail(400, "number or promocode is required")
            return voucherJson(ownVoucher(r) {
                it.dealId == dealId && if (number != null) it.number.equals(number, true) else it.promocode.equals(promocode, true)
            })
        }
        at("POST", "mobileapi/v5/voucher/activate")?.let {
            val id = r.query("voucher_id").int("voucher_id")
            val voucher = ownVoucher(r) { it.id == id }
            if (voucher.activated) throw Fail(409, "Voucher ${voucher.id} is already activated")
            voucher.activated = true
            state.deals.first { it.id == voucher.dealId }.activated++
            return "Voucher ${voucher.id} activated"
        }
        at("POST", "notificator/push/token")?.let {
            val form = r.form()
            form.need("project")
            state.pushTokens[form.need("token")] = runCatching { user(r).id }.getOrNull()
            return null
        }
        at("GET", "chat/")?.let { val u = user(r); return mapOf("user_id" to u.id, "token" to chatHub.token(u.id, chatTokenTtl)) }
        at("GET", "chat/list/")?.let {
            val u = user(r)
            return state.chats.filter { u.id in it.members }.sortedByDescending { it.messages.lastOrNull()?.createdAt.orEmpty() }
                .drop(r.offset()).take(pageSize).map { chatJson(it, u.id) }
        }
        at("GET", "chat/*/messages/")?.let { p ->
            val chat = chat(p[0], user(r))
            return chat.messages.asReversed().drop(r.offset()).take(pageSize).map { messageJson(chat, it) }
        }
        at("POST", "chat/*/messages")?.let { p -> val u = user(r); return sendMessage(chat(p[0], u), r.form(), u) }
        at("PUT", "chat/message/*/upload/")?.let { p -> user(r); return upload(p[0], r) }
        at("PUT", "chat/message/*")?.let { p -> return markRead(p[0], user(r)) }
        at("GET", "mobileapi/v5/support/operator/")?.let {
            user(r)
            val operator = state.users.filter { it.isStaff }.minByOrNull { staff -> state.chats.count { staff.id in it.members } }
            return operator?.let { mapOf("user_id" to it.id) }
        }
        at("PUT", "chat/*/member/staff/")?.let { p ->
            val chat = chat(p[0], user(r))
            val staffId = r.form().need("staff_id").int("staff_id")
            state.users.find { it.id == staffId && it.isStaff } ?: throw Fail(404, "Operator not found")
            if (staffId !in chat.members) chat.members += staffId
            return null
        }
        at("GET", "files/*")?.let { p ->
            val file = state.files[p[0]] ?: throw Fail(404, "File not found", 404)
            return MockResponse().setHeader("Content-Type", file.mimeType).setBody(Buffer().write(file.bytes))
        }
        at("GET", "connection/websocket")?.let { return MockResponse().withWebSocketUpgrade(chatHub.listener()) }
        throw Fail(404, "No route ${r.method} ${r.requestUrl.encodedPath()}", 404)
    }

    // Auth

    private fun usersByLogin(login: String) = state.users.filter { it.email.equals(login, true) || it.phone == login }

    private fun authStatus(login: String): Any {
        val users = usersByLogin(login)
        return mapOf("exist" to if (users.isEmpty()) 0 else 1, "status" to if (users.any { it.active }) 1 else 0)
    }

    private fun requestCode(form: Map<String, String>): Any {
        val users = form["user_id"]?.let { id -> state.users.filter { "${it.id}" == id } } ?: usersByLogin(form.need("login"))
        if (users.size > 1) throw Fail(400, "Several profiles use this login: choose one")
        val user = users.firstOrNull() ?: throw Fail(404, "User not found")
        if (!user.active) throw Fail(403, "User is blocked")
        return issueCode(user)
    }

    private fun issueCode(user: User): Any {
        val hash = randomHex(16)
        val code = "%04d".format(random.nextInt(10000))
        state.codes[hash] = CodeRequest(hash, code, user.id, System.currentTimeMillis() + codeTtl * 1000)
        lastHash = hash
        println("code $code for hash $hash (login ${user.email ?: user.phone}, user ${user.id})")
        return mapOf("hash" to hash, "expire_in" to codeTtl)
    }

    private fun tokens(form: Map<String, String>): Any = when (form.need("grant_type")) {
        "password" -> {
            val password = form.need("password")
            val user = usersByLogin(form.need("login")).find { it.password == password } ?: throw Fail(400, "Wrong login or password")
            openSession(user.id)
        }
        "hash_and_code" -> {
            val request = state.codes[form.need("hash")]?.takeIf { it.expires > System.currentTimeMillis() }
                ?: throw Fail(400, "The code has expired, request a new one")
            if (request.code != form.need("code")) throw Fail(400, "Wrong code")
            state.codes.remove(request.hash)
            form["password"]?.let { password -> state.users.first { it.id == request.userId }.password = password }
            openSession(request.userId)
        }
        "refresh_token" -> {
            val refreshToken = form.need("refresh_token")
            val session = state.sessions.values.find { it.refreshToken == refreshToken && it.refreshExpires > System.currentTimeMillis() }
                ?: throw Fail(400, "Invalid refresh token")
            state.sessions.remove(session.accessToken)
            openSession(session.userId)
        }
        else -> throw Fail(400, "Unsupported grant_type")
    }

    private fun openSession(userId: Int): Any {
        val now = System.currentTimeMillis()
        val session = Session(randomHex(20), randomHex(20), userId, now + accessTokenTtl * 1000, now + refreshTokenTtl * 1000)
        state.sessions[session.accessToken] = session
        return mapOf("token" to session.accessToken, "refresh_token" to session.refreshToken)
    }

    /** The user of the request's access token. */
    private fun user(r: RecordedRequest): User {
        val session = state.sessions[r.getHeader("Authorization")] ?: throw Fail(401, "Unauthorized")
        if (session.accessExpires <= System.currentTimeMillis()) throw Fail(401, "Access token expired")
        return state.users.first { it.id == session.userId }
    }

    // Merchant

    /** The partner named by X-Partner (0 or none: the user's first). */
    private fun partner(r: RecordedRequest): Int {
        val user = user(r)
        val id = r.getHeader("X-Partner")?.toIntOrNull() ?: 0
        if (id == 0) return user.partners.firstOrNull() ?: throw Fail(403, "Not a partner")
        return id.takeIf { it in user.partners } ?: throw Fail(403, "No access to partner $id")
    }

    private fun proposal(form: Map<String, String>): Any {
        form.need("full_name")
        form.need("phone")
        val town = form.need("town").int("town")
        val category = form.need("category").int("category")
        if (state.towns.none { it.id == town }) throw Fail(400, "Unknown town")
        if (state.categories.none { it.id == category }) throw Fail(400, "Unknown category")
        state.proposals += form + ("id" to "${state.proposals.size + 1}")
        return mapOf("id" to state.proposals.size, "status" to "created")
    }

    /** The voucher that matches, if its deal is one of the user's partners'. */
    private fun ownVoucher(r: RecordedRequest, match: (Voucher) -> Boolean): Voucher {
        val user = user(r)
        return state.vouchers.find { v -> match(v) && state.deals.any { it.id == v.dealId && it.partnerId in user.partners } }
            ?: throw Fail(404, "Voucher not found")
    }

    private fun voucherJson(v: Voucher) = json(v, "deal_id", "number", "promocode", "activated").apply {
        add("deal", state.deals.find { it.id == v.dealId }?.let { gson.toJsonTree(mapOf("id" to it.id, "title" to it.title, "image_url" to it.imageUrl)) })
    }

    // Chat

    private fun chat(id: String, user: User): Chat {
        val chat = state.chats.find { it.id == id } ?: throw Fail(404, "Chat not found")
        if (user.id !in chat.members) throw Fail(403, "Not a member of this chat")
        return chat
    }

    private fun sendMessage(chat: Chat, form: Map<String, String>, user: User): Any {
        val id = form.need("id")
        if (chat.messages.none { it.id == id }) {
            val attachments = state.uploads.remove(id) ?: mutableListOf()
            if (form["text"].isNullOrBlank() && attachments.isEmpty()) throw Fail(400, "The message is empty")
            addMessage(chat, user.id, id, form["text"], attachments)
        }
        return mapOf("id" to id)
    }

    /** Stores the message and publishes the chat to each member's channel. */
    private fun addMessage(chat: Chat, senderId: Int, id: String, text: String?, attachments: MutableList<Attachment>): Message {
        val message = Message(id, text, 1, false, senderId, LocalDateTime.now().format(dateFormat), attachments)
        chat.messages += message
        chat.members.forEach { chatHub.publish("chat#$it", gson.toJson(chatJson(chat, it))) }
        return message
    }

    private fun upload(messageId: String, r: RecordedRequest): Any {
        val bytes = r.body.readByteArray()
        if (bytes.isEmpty()) throw Fail(400, "The file is empty")
        val type = r.getHeader("Content-Type")?.substringBefore(';') ?: "application/octet-stream"
        val id = UUID.randomUUID().toString()
        state.files[id] = StoredFile(type, bytes)
        val (width, height) = runCatching {
            ImageIO.createImageInputStream(ByteArrayInputStream(bytes)).use { input ->
                ImageIO.getImageReaders(input).next().run { setInput(input); getWidth(0) to getHeight(0) }
            }
        }.getOrDefault(0 to 0)
        val attachment = Attachment(id, url("/files/$id"), type, height, width)
        state.uploads.getOrPut(messageId) { mutableListOf() } += attachment
        return attachment
    }

    /** Marks the message and the earlier ones from others read, and tells its sender. */
    private fun markRead(id: String, user: User): Any? {
        val chat = state.chats.find { c -> c.messages.any { it.id == id } } ?: throw Fail(404, "Message not found")
        chat(chat.id, user)
        val index = chat.messages.indexOfFirst { it.id == id }
        val message = chat.messages[index]
        if (message.senderId != user.id) {
            chat.messages.take(index + 1).filter { it.senderId != user.id }.forEach { it.status = 2 }
            chatHub.publish("chat#${message.senderId}", gson.toJson(messageJson(chat, message)))
        }
        return null
    }

    private fun chatJson(chat: Chat, viewerId: Int) = json(chat, "members", "messages").apply {
        add("members", gson.toJsonTree(chat.members.map(::chatUser)))
        addProperty("unread_count", chat.messages.count { it.senderId != viewerId && it.status < 2 })
        add("last_message", chat.messages.lastOrNull()?.let { messageJson(chat, it) })
    }

    private fun messageJson(chat: Chat, message: Message) = json(message, "sender_id").apply {
        addProperty("chat_id", chat.id)
        add("sender", gson.toJsonTree(chatUser(message.senderId)))
    }

    private fun chatUser(id: Int) = state.users.find { it.id == id }
        .let { mapOf("user_id" to id, "nickname" to it?.nickname, "avatar" to it?.avatar, "is_staff" to (it?.isStaff == true)) }

    // Request helpers

    private fun json(o: Any, vararg drop: String): JsonObject = gson.toJsonTree(o).asJsonObject.apply { drop.forEach { remove(it) } }

    private fun randomHex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun RecordedRequest.form(): Map<String, String> = body.readUtf8().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun RecordedRequest.query(name: String): String = requestUrl.queryParameter(name) ?: throw Fail(400, "$name is required")

    private fun RecordedRequest.offset(): Int = requestUrl.queryParameter("offset")?.int("offset") ?: 0

    private fun Map<String, String>.need(name: String): String = this[name]?.takeIf { it.isNotBlank() } ?: throw Fail(400, "$name is required")

    private fun String.int(name: String): Int = toIntOrNull() ?: throw Fail(400, "$name must be a number")
}
