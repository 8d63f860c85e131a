/*
 * Language plus page contents for the summary endpoint; the pages are parcelled inline, so one
 * parcel carries the whole request.
 */
package com.dortalor.global.data.remote.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SummaryRequest (
    val language: String,
    val data: List<PageContentRequest>
) : Parcelable {
    // Pages are read back the way writeToParcel stores them: a count, then each page without a null marker
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { PageContentRequest.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        // The count comes first so the constructor knows how many pages to read, and an empty list
        // writes just 0. For two pages the parcel holds language, 2, page1, content1, page2,
        // content2.
        dest.writeInt(data.size)
        data.forEach { obj -> obj.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryRequest> {
        override fun createFromParcel(parcel: Parcel): SummaryRequest {
            return SummaryRequest(parcel)
        }

        override fun newArray(size: Int): Array<SummaryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
