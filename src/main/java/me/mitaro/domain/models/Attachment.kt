/*
 * Attachment metadata mapped from JSON by Gson that can also travel through an Android Parcel.
 * writeToParcel and Creator must keep the same field order, because parcels are read back by
 * position.
 */
package me.mitaro.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("id")
    val id: String? = null,
    
    @SerializedName("link")
    val link: String? = null,

    @SerializedName("mimeType")
    val mimeType: String? = null,

    @SerializedName("height")
    val height: Int = 0,

    @SerializedName("width")
    val width: Int = 0
) : Parcelable {

    /**
     * Writes id, link, mimeType, height, width in that order. Adding a field means changing both
     * this method and createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(link)
        writeString(mimeType)
        writeInt(height)
        writeInt(width)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment = Attachment(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * Creates a null-filled array of the requested size for the framework.
         */
        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
}
