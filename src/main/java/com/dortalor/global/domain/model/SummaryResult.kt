/*
 * Bundles a description with Section entries, parcelling the list inline through each Section's
 * own writeToParcel and CREATOR.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SummaryResult(
    val description: String,
    val sections: ArrayList<Section>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        // Items are written as a count followed by each item's fields
        ArrayList<Section>().apply {
            // The leading count sets the loop length, so 0 gives an empty list; each Section read
            // consumes its string and string list, matching the writes below.
            repeat(parcel.readInt()) { add(Section.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeInt(sections.size)
        sections.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SummaryResult> {
        override fun createFromParcel(parcel: Parcel): SummaryResult = SummaryResult(parcel)
        override fun newArray(size: Int): Array<SummaryResult?> = arrayOfNulls(size)
    }
}
