/*
 * One page of text for a summary request, sent as JSON and also parcelable by hand; fields are
 * written and read in the same order.
 */
package com.dortalor.global.data.remote.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PageContentRequest(
    val page: String,
    val content: String,
) : Parcelable {
    /**
     * Reads page then content, matching writeToParcel; a null string in the parcel would throw
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageContentRequest> {
        override fun createFromParcel(parcel: Parcel): PageContentRequest {
            return PageContentRequest(parcel)
        }

        override fun newArray(size: Int): Array<PageContentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
