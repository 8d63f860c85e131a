/*
 * Parcelable content for one entry: image URL, title, text lines and action button, each
 * defaulting to an empty string or a default nested object.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDetail(
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val textContent: ContentTextLines = ContentTextLines(),
    @SerializedName("button")
    val actionButton: ActionButton = ActionButton()
): Parcelable
