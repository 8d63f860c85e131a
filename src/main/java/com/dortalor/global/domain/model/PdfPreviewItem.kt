/*
 * Describes one PDF page preview: a selection flag, an optional bitmap, the page number and a
 * loaded flag, written to a Parcel in that order with booleans as 1 or 0. Selection can be changed
 * in place or through withSelected.
 */
package com.dortalor.global.domain.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class PdfPreviewItem(
    @JvmField var isSelected: Boolean,
    @JvmField val previewBitmap: Bitmap? = null,
    @JvmField val pageNumber: Int,
    @JvmField val isLoaded: Boolean = false
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readParcelable(Bitmap::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeParcelable(previewBitmap, flags)
        dest.writeInt(pageNumber)
        dest.writeInt(if (isLoaded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Returns a copy rather than mutating isSelected, so the receiver stays as it was.
         */
        fun PdfPreviewItem.withSelected(selected: Boolean): PdfPreviewItem =
            copy(isSelected = selected)

        @JvmField
        val CREATOR : Parcelable.Creator<PdfPreviewItem> = object : Parcelable.Creator<PdfPreviewItem>{
            // Yields null instead of throwing when handed a null parcel.
            override fun createFromParcel(parcel: Parcel?): PdfPreviewItem? {
                return parcel?.let { PdfPreviewItem(parcel) }
            }

            override fun newArray(size: Int): Array<out PdfPreviewItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
