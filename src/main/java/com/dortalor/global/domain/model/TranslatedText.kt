/*
 * Wraps a single string list as a Parcelable, written with writeStringList and read back with
 * createStringArrayList.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TranslatedText(
    val translatedText: List<String>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(translatedText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranslatedText> {
        override fun createFromParcel(parcel: Parcel): TranslatedText = TranslatedText(parcel)
        override fun newArray(size: Int): Array<TranslatedText?> = arrayOfNulls(size)
    }
}
