/*
 * Parcelable pair of a display position string and its ContentDetail, both taking empty defaults
 * when absent.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentConfig(
    @SerializedName("position")
    val displayPosition: String = "",
    @SerializedName("detail")
    val detail: ContentDetail = ContentDetail()
): Parcelable
