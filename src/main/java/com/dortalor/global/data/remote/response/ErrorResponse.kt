package com.dortalor.global.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Body of a server's non-2xx reply, read by RemoteErrorMapperImpl.
 */
@Keep
data class ErrorResponse(
    @Json(name = "statusCode") val statusCode: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "errorCode") val errorCode: String = ""
)
