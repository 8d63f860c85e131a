package com.dortalor.android.sdk.data.dto.sdk

/**
 * The network and priorities of one ad unit, used to pick which ad to load or show first.
 */
data class SDKAdPriorityDto(
    val adNetwork: String?,
    val adPriority: Int?,
    val showPriority: Int?
)
