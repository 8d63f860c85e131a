/*
 * Carries a target language and a list of text strings as a Parcelable, written and read in that
 * order.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Translate(
    val languageTo: String,
    val arrayText: ArrayList<String>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.createStringArrayList() ?: arrayListOf<String>()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageTo)
        dest.writeStringList(arrayText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Translate> {
        override fun createFromParcel(parcel: Parcel): Translate = Translate(parcel)
        override fun newArray(size: Int): Array<Translate?> = arrayOfNulls(size)
    }
}
