/*
 * Parcelable list of ContentConfig entries under the configs key, empty by default.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentConfigWrapper(
    @SerializedName("configs") val configs: List<ContentConfig> = emptyList()
): Parcelable
