/*
 * Body of a translate call; Moshi sends the fields as JSON, and the hand-written Parcelable writes
 * them in the constructor's read order.
 */
package com.dortalor.global.data.remote.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TranslateRequest(
    val text: String = "",
    val from: String? = null,
    val to: String,
    val arrayText: List<String>,
) : Parcelable {
    /**
     * Only from may be null; readString returns null where writeString stored null, while the
     * other reads use !! and throw on null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(from)
        dest.writeString(to)
        // The list is stored as its size, then each string; createStringArrayList rebuilds it.
        dest.writeStringList(arrayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TranslateRequest> {
        override fun createFromParcel(parcel: Parcel): TranslateRequest {
            return TranslateRequest(parcel)
        }

        override fun newArray(size: Int): Array<TranslateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
