/*
 * Models a chat that Gson reads from JSON and that can be passed between Android components as a
 * Parcelable. A Parcel holds no field names, so writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order, and a change to one needs the same change to the
 * other. The nullable members list and lastMessage are each preceded by an int flag. ChatUser and
 * Message write and read their own contents.
 */
package me.mitaro.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Chat(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,


    @SerializedName("image")
    val image: String? = null,

    @SerializedName("author_id")
    val authorId: Int = 0,

    @SerializedName("members")
    val members: MutableList<ChatUser>? = null,

    @SerializedName("unread_count")
    var unreadCount: Int = 0,

    @SerializedName("source_id")
    val sourceId: String? = null,

    @SerializedName("source_kind")
    val sourceKind: String? = null,

    @SerializedName("is_system")
    var isSystem: Boolean = false,

    @SerializedName("last_message")
    var lastMessage: Message? = null
) : Parcelable {

    /**
     * Returns the nickname of the first member whose userId equals authorId, not the title field.
     * It is null when members is null or no member matches.
     */
    val chatTitle: String? get() = members?.find { it.userId == authorId }?.nickname

    val chatImage: String? get() = members?.find { it.userId == authorId }?.avatar

    /**
     * True when at least one member has isStaff set. False when members is null or empty.
     */
    fun hasOperator() = members?.find { it.isStaff } != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeInt(authorId)
        // Writes 1, then the size and each member, or writes 0 alone, so the reader can tell a
        // null list from an empty one.
        parcel.writeInt(if (members == null) 0 else 1)
        if (members != null) {
            parcel.writeInt(members.size)
            members.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
        parcel.writeInt(unreadCount)
        parcel.writeString(sourceId)
        parcel.writeString(sourceKind)
        // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isSystem) 1 else 0)
        parcel.writeInt(if (lastMessage != null) 1 else 0)
        if (lastMessage != null) {
            lastMessage?.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            val id: String? = parcel.readString()
            val title: String? = parcel.readString()
            val image: String? = parcel.readString()
            val authorId: Int = parcel.readInt()
            // Reads the flag written before members. For a flag of 1 and a size of 3, it reads
            // three ChatUser entries in turn.
            val membersOrNull = if (parcel.readInt() == 0) {
                null
            } else {
                val membersSize = parcel.readInt()
                val members = ArrayList<ChatUser>(membersSize)
                for (i in 0 until membersSize) {
                    members.add(ChatUser.CREATOR.createFromParcel(parcel))
                }
                members
            }
            val unreadCount: Int = parcel.readInt()
            val sourceId: String? = parcel.readString()
            val sourceKind: String? = parcel.readString()
            val isSystem: Boolean = parcel.readInt() != 0
            // A flag of 0 gives null without reading further, which matches the writer skipping
            // the message body.
            val lastMessage = if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel)
            return Chat(
                id = id,
                title = title,
                image = image,
                authorId = authorId,
                members = membersOrNull,
                unreadCount = unreadCount,
                sourceId = sourceId,
                sourceKind = sourceKind,
                isSystem = isSystem,
                lastMessage = lastMessage
            )
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chat> = Creator()
    }
}
