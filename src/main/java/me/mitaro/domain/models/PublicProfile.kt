/*
 * Holds a profile's id, email, phone and project id, read from JSON and passed between Android
 * components as a Parcelable whose write order and read order must match.
 */
package me.mitaro.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublicProfile(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phoneNumber: String? = null,

    @SerializedName("project_id")
    val projectId: Int = 0
) : Parcelable {
    /**
     * Fields are written as id, email, phone, project id; CREATOR reads them back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeInt(projectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicProfile> = object : Parcelable.Creator<PublicProfile> {
            override fun createFromParcel(source: Parcel): PublicProfile {
                // Kotlin evaluates arguments left to right, so the two readString calls fill email
                // and then phoneNumber, as they were written.
                return PublicProfile(source.readInt(), source.readString(), source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<PublicProfile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
