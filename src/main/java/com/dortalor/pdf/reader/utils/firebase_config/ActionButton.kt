/*
 * Parcelable button label and color strings that Gson reads from content, button_color and
 * text_color; an absent key keeps the default shown.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionButton(
    @SerializedName("content")
    val labelText: String = "",
    @SerializedName("button_color")
    val backgroundColor: String = "#E14545",
    @SerializedName("text_color")
    val textColor: String = "#FFFFFF"
) : Parcelable
