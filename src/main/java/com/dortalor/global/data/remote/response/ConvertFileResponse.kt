package com.dortalor.global.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Reply of the HWP conversion server's POST /convert: the link the converted file is downloaded
 * from.
 */
@Keep
data class ConvertFileResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "download_url") val downloadUrl: String? = null,
    @Json(name = "output_name") val outputName: String? = null,
    @Json(name = "message") val message: String? = null
)
