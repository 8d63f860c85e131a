/*
 * Holds one file's metadata and moves it between Android components as a Parcelable: writeToParcel
 * writes the eleven fields in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Document(
    val id: Long,
    val name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val dateModified: Long,
    val isRecently: Boolean,
    val isLocked: Boolean,
    val openRecently: Long,
    val viewType: Int,
    val password: String
):Parcelable{
    /**
     * Reads must mirror writeToParcel's order exactly, because swapping any two reads shifts every
     * later field. A null string comes back as empty, and each flag is true only when its stored
     * int is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(extension)
        dest.writeLong(size)
        dest.writeLong(dateModified)
        dest.writeInt(if (isRecently) 1 else 0)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeLong(openRecently)
        dest.writeInt(viewType)
        dest.writeString(password)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document = Document(parcel)
        override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
    }
}
