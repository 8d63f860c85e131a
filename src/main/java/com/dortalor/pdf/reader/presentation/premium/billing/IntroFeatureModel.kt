/*
 * Carries one intro feature entry and implements Parcelable by hand so it can be passed in a
 * Bundle or Intent.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntroFeatureModel(
    val id: String,
    val backgroundImageRes: Int,
    val label: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The fields are written in a fixed order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(backgroundImageRes)
        dest.writeString(label)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroFeatureModel> = object : Parcelable.Creator<IntroFeatureModel> {
            // Each !! throws if a string was written as null, which the non-null properties rule
            // out.
            override fun createFromParcel(source: Parcel): IntroFeatureModel = IntroFeatureModel(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<IntroFeatureModel?> = arrayOfNulls(size)
        }
    }
}
