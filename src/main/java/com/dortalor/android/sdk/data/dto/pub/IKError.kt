package com.dortalor.android.sdk.data.dto.pub

/**
 * A failure of the SDK outside ad loading (remote config, start-up), carrying its cause.
 */
data class IKError(val exception: Throwable?) {
    val message: String get() = exception?.message ?: "unknown"
}
