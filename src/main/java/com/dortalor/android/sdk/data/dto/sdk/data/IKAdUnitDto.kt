package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad unit of an ad network in the SDK's config, with its load priority and cache size.
 */
data class IKAdUnitDto(
    var adUnitId: String? = null,
    var adPriority: Int? = null,
    var cacheSize: Int? = null,
    var label: String? = null,
    var condition: IKSdkConditionDto? = null
)
