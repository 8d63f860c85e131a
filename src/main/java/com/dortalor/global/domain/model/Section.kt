/*
 * Pairs a text block with a list of page-number strings as a Parcelable; SummaryResult embeds
 * lists of these by calling writeToParcel and CREATOR directly.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val content: String,
    val pageNumbers: List<String>
):Parcelable{
    /**
     * A null list or string reads back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.createStringArrayList().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeStringList(pageNumbers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section = Section(parcel)
        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }
}
