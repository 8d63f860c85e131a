/*
 * Holds a signature's id, preview path, colour int, stroke width and the nullable jsonPointF
 * string, parcelled field by field in declaration order.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Signature(
    val id: Int,
    val previewPath: String,
    val color: Int,
    val strokeWidth: Float,
    val jsonPointF: String?
):Parcelable{
    /**
     * Unlike previewPath, jsonPointF is read without orEmpty, so a null written by writeToParcel
     * stays null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(previewPath)
        dest.writeInt(color)
        dest.writeFloat(strokeWidth)
        dest.writeString(jsonPointF)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Signature> {
        override fun createFromParcel(parcel: Parcel): Signature = Signature(parcel)
        override fun newArray(size: Int): Array<Signature?> = arrayOfNulls(size)
    }
}
