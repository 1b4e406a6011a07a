/*
 * Holds a voucher with the short deal it belongs to; Gson fills it, and it is passed between
 * Android components as a Parcelable.
 */
package me.mitaro.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("conditions")
    val conditions: String? = null,

    @SerializedName("deal")
    val deal: DealShort? = null,

    @SerializedName("group")
    val group: String? = null,

    @SerializedName("text")
    val text: String? = null
) : Parcelable {
    /**
     * Keep this order in step with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(conditions)
        // The deal goes through Java serialization, so DealShort and its Image must stay
        // Serializable; a null deal comes back as null.
        dest.writeSerializable(deal)
        dest.writeString(group)
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            // Reads in write order, and the cast to DealShort? lets a voucher without a deal come
            // back with null.
            override fun createFromParcel(source: Parcel): Voucher = Voucher(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as DealShort?,
                source.readString(),
                source.readString()
            )

            // Supplies an empty array of the requested size when a Voucher array is unparcelled.
            override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
        }
    }
}
