/*
 * Image bytes with an id and MIME type. equals and hashCode are overridden because the generated
 * data-class versions compare arrays by reference.
 */
package me.mitaro.domain.models

import java.util.Arrays

data class ByteImage(val id: Long, val bytes: ByteArray, val mimeType: String) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteImage) return false
        if (id != other.id) return false
        if (!Arrays.equals(bytes, other.bytes)) return false
        return mimeType == other.mimeType
    }

    /**
     * Combines id, array contents and mimeType with factor 31, matching equals, so equal images
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + Arrays.hashCode(bytes)
        result = 31 * result + mimeType.hashCode()
        return result
    }
}
