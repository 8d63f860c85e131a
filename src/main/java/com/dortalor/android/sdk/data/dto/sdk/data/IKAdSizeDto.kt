package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The banner size a placement asks for, by the name its config uses.
 */
data class IKAdSizeDto(var adSize: String? = null)
