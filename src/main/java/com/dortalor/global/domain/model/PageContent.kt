/*
 * Pairs a page label with its text as a Parcelable; SummaryModel also calls writeToParcel and
 * createFromParcel directly to embed a list of them.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PageContent(
    val page: String,
    val content: String
):Parcelable{
    /**
     * Reads in write order; a null string comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page)
        dest.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PageContent> {
        override fun createFromParcel(parcel: Parcel): PageContent = PageContent(parcel)
        override fun newArray(size: Int): Array<PageContent?> = arrayOfNulls(size)
    }
}
