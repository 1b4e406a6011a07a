/*
 * Holds one chat message, with fields named by Gson's JSON keys, and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. An int marker goes in front of the nullable sender and the nullable
 * attachment list. createdAtDate parses the raw createdAt text into a Date each time it is read.
 */
package me.mitaro.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Message(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("is_system")
    val isSystem: Boolean = false,

    @SerializedName("chat_id")
    val chatId: String? = null,

    @SerializedName("sender")
    val sender: ChatUser? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("attachments")
    val attachments: List<Attachment>? = null
) : Parcelable {
    /**
     * Builds a fresh formatter on every access. A null or unparseable createdAt lands in the
     * catch, prints the stack trace and yields null.
     */
    val createdAtDate: Date?
        get() {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try {
                return dateFormat.parse(createdAt!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeInt(status)
        // The boolean is written as 1 or 0; createFromParcel treats any non-zero value as true.
        parcel.writeInt(if (isSystem) 1 else 0)
        parcel.writeString(chatId)
        // The 1 or 0 marker tells the reader whether a ChatUser record follows, so a null sender
        // is still null after the round trip.
        if (sender != null) {
            parcel.writeInt(1)
            sender.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdAt)
        // Attachments are written as marker, count, then records; two attachments give 1, 2 and
        // then two Attachment records.
        if (attachments != null) {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (attachment in attachments) {
                attachment.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(`in`: Parcel): Message {
                val id = `in`.readString()
                val text = `in`.readString()
                val status = `in`.readInt()
                val isSystem = `in`.readInt() != 0
                val chatId = `in`.readString()

                var sender: ChatUser? = null
                if (`in`.readInt() != 0) {
                    sender = ChatUser.CREATOR.createFromParcel(`in`)
                }

                val createdAt = `in`.readString()

                var attachments: MutableList<Attachment>? = null
                if (`in`.readInt() != 0) {
                    val listSize = `in`.readInt()
                    // The list is sized from the count that writeToParcel wrote ahead of the
                    // records.
                    attachments = ArrayList(listSize)
                    for (i in 0 until listSize) {
                        attachments.add(Attachment.CREATOR.createFromParcel(`in`))
                    }
                }

                return Message(id, text, status, isSystem, chatId, sender, createdAt, attachments)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
