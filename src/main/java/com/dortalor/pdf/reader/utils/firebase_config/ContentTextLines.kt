/*
 * Holds a list of text lines read from JSON and lets it pass between Android components as a
 * Parcelable, writing and reading the list as one string list.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "lines", mapped with @SerializedName.
 */
data class ContentTextLines(
    @SerializedName("lines")
    val lines: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(lines)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContentTextLines> = object : Parcelable.Creator<ContentTextLines> {
            override fun createFromParcel(parcel: Parcel): ContentTextLines =
                ContentTextLines(parcel.createStringArrayList() ?: emptyList())

            override fun newArray(size: Int): Array<ContentTextLines?> = arrayOfNulls(size)
        }
    }
}
