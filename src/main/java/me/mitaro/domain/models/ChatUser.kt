/*
 * Holds a chat participant that Gson fills from JSON and that is passed between Android components
 * as a Parcelable.
 */
package me.mitaro.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatUser(
    @SerializedName("user_id")
    var userId: Int = 0,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("is_staff")
    var isStaff: Boolean = false
) : Parcelable {
    /**
     * Keep this order in step with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(nickname)
        dest.writeString(avatar)
        // The flag is written as an int, 1 or 0, and createFromParcel reads any non-zero value as
        // true.
        dest.writeInt(if (isStaff) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatUser> = object : Parcelable.Creator<ChatUser> {
            // Reads the fields in the constructor's order, which is also the write order above.
            override fun createFromParcel(source: Parcel): ChatUser =
                ChatUser(source.readInt(), source.readString(), source.readString(), source.readInt() != 0)

            override fun newArray(size: Int): Array<ChatUser?> = arrayOfNulls(size)
        }
    }
}
