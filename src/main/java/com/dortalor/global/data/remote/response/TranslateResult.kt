package com.dortalor.global.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The data of a translate reply: the translated lines, in the order of the request's arrayText.
 */
@Keep
data class TranslateResult(
    @Json(name = "arrayText") val arrayText: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(arrayText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranslateResult> {
        override fun createFromParcel(parcel: Parcel): TranslateResult =
            TranslateResult(parcel.createStringArrayList().orEmpty())

        override fun newArray(size: Int): Array<TranslateResult?> = arrayOfNulls(size)
    }
}
