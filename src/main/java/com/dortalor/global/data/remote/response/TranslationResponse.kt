/*
 * Carries a status code and an optional TranslateResult, parsed from JSON by a generated Moshi
 * adapter and passed between Android components as a Parcelable. Each nullable field is written
 * behind an int flag: 0 for null, 1 for present.
 */
package com.dortalor.global.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TranslationResponse(
    @Json(name = "statusCode") val statusCode: Long? = null,
    @Json(name = "data") val data: TranslateResult? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A status of 200 writes 1 then 200, while null writes only 0, so the reader knows no long
        // follows.
        statusCode.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        data.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranslationResponse> {
        /**
         * Reads in the same order as writeToParcel, and rebuilds the nested result only when its
         * flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): TranslationResponse =
            TranslationResponse(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) TranslateResult.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<TranslationResponse?> = arrayOfNulls(size)
    }
}
