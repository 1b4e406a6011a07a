// Stand-in for the merchant backend (not available here): the state it keeps in memory, read from
// stubs/server/seed.json (snake_case keys) and changed by the requests.
package standin.backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .serializeNulls().disableHtmlEscaping().create()

class Item(val id: Int = 0, val title: String? = null)

class Image(val imageUrl: String? = null, val webp: String? = null)

/**
 * A person who can sign in (by email or phone, one phone may have several users), a customer or an
 * operator (isStaff) in the chats. partners holds the ids of the partners a merchant works for.
 */
class User(
    val id: Int = 0,
    val email: String? = null,
    val phone: String? = null,
    var password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val projectId: Int = 0,
    val isMerchant: Boolean = false,
    val isStaff: Boolean = false,
    val active: Boolean = true,
    val partners: List<Int> = emptyList()
) {
    val nickname: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}

class Deal(
    val id: Int = 0,
    val partnerId: Int = 0,
    val title: String? = null,
    val status: String? = null,
    val bought: Int = 0,
    var activated: Int = 0,
    val activationFinishing: String? = null,
    val salesFinishing: String? = null,
    val canBeProlonged: Boolean = false,
    val imageUrl: Image? = null
)

/** Found by its deal and secure code (number) or promocode; activated once. */
class Voucher(
    val id: Int = 0,
    val dealId: Int = 0,
    val number: String? = null,
    val promocode: String? = null,
    val title: String? = null,
    val description: String? = null,
    val conditions: String? = null,
    val group: String? = null,
    val text: String? = null,
    var activated: Boolean = false
)

class Call(
    val id: Int = 0,
    val partnerId: Int = 0,
    val phoneId: Int = 0,
    val dialstatus: String? = null,
    val type: String? = null,
    val extNumber: String? = null,
    val start: String? = null,
    val duration: Int = 0,
    val uniqueid: String? = null,
    val dealId: Int = 0,
    val user: JsonObject? = null
)

class Category(
    val id: Int = 0,
    val title: String? = null,
    val townIds: List<Int> = emptyList(),
    val subCategories: List<Item> = emptyList()
)

/** members are user ids; messages are kept oldest first. */
class Chat(
    val id: String = "",
    val title: String? = null,
    val image: String? = null,
    val authorId: Int = 0,
    val members: MutableList<Int> = mutableListOf(),
    val sourceId: String? = null,
    val sourceKind: String? = null,
    val isSystem: Boolean = false,
    val messages: MutableList<Message> = mutableListOf()
)

/** status: 1 sent, 2 read. */
class Message(
    val id: String = "",
    val text: String? = null,
    var status: Int = 1,
    val isSystem: Boolean = false,
    val senderId: Int = 0,
    val createdAt: String = "",
    val attachments: MutableList<Attachment> = mutableListOf()
)

class Attachment(
    val id: String,
    val link: String,
    @SerializedName("mimeType") val mimeType: String,
    val height: Int,
    val width: Int
)

class CodeRequest(val hash: String, val code: String, val userId: Int, val expires: Long)

class Session(val accessToken: String, val refreshToken: String, val userId: Int, val accessExpires: Long, val refreshExpires: Long)

class StoredFile(val mimeType: String, val bytes: ByteArray)

class State {
    var users = mutableListOf<User>()
    var partners = mutableListOf<Item>()
    var deals = mutableListOf<Deal>()
    var vouchers = mutableListOf<Voucher>()
    var calls = mutableListOf<Call>()
    var towns = mutableListOf<Item>()
    var categories = mutableListOf<Category>()
    var chats = mutableListOf<Chat>()

    /** Codes issued by POST user/v2/code/, by hash. */
    val codes = mutableMapOf<String, CodeRequest>()
    /** By access token. */
    val sessions = mutableMapOf<String, Session>()
    /** Attachments uploaded for a message id before the message is posted. */
    val uploads = mutableMapOf<String, MutableList<Attachment>>()
    /** Uploaded bytes, by attachment id (served at /files/{id}). */
    val files = mutableMapOf<String, StoredFile>()
    /** Partnership proposals as their form fields plus "id". */
    val proposals = mutableListOf<Map<String, String>>()
    /** Push token to the id of the user signed in when it was sent (null without a session). */
    val pushTokens = mutableMapOf<String, Int?>()
}
