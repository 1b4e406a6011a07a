package me.mitaro.util.extensions

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatUser
import me.mitaro.domain.models.Message
import me.mitaro.util.DateFormatter
import org.json.JSONObject

/**
 * Same naming policy and date format as NetworkModule's Gson.
 */
private val gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .setDateFormat(DateFormatter.SERVER_DATE_TIME_FORMAT)
    .create()

/**
 * A Chat publication carries members, unread_count and last_message; a Message one carries
 * chat_id, sender and created_at. Data that is not a JSON object throws JSONException.
 */
fun ByteArray.isChat() = JSONObject(String(this)).run { has("members") && has("unread_count") && has("last_message") }

fun ByteArray.isMessage() = JSONObject(String(this)).run { has("chat_id") && has("sender") && has("created_at") }

fun ByteArray.toChat(): Chat? = gson.fromJson(String(this), Chat::class.java)

fun ByteArray.toMessage(): Message = gson.fromJson(String(this), Message::class.java)

fun ByteArray.toChatUser(): ChatUser = gson.fromJson(String(this), ChatUser::class.java)
