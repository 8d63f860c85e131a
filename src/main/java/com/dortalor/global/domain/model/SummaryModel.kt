/*
 * Bundles a language code with PageContent entries, parcelling the list inline through each
 * entry's own writeToParcel and CREATOR.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SummaryModel(
    val languageCode: String,
    val data: ArrayList<PageContent>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        // Items are written as a count followed by each item's fields
        ArrayList<PageContent>().apply {
            // The leading count sets the loop length, so 0 gives an empty list; each PageContent
            // read consumes its two strings.
            repeat(parcel.readInt()) { add(PageContent.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageCode)
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SummaryModel> {
        override fun createFromParcel(parcel: Parcel): SummaryModel = SummaryModel(parcel)
        override fun newArray(size: Int): Array<SummaryModel?> = arrayOfNulls(size)
    }
}
