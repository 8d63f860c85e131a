package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A condition in the SDK's config under which an ad unit may load: the value of [type] ("day"
 * since install, "session" count) compared by [operator] with [compareValue] or [matchValues].
 */
data class IKSdkConditionDto(
    var type: String? = null,
    var operator: String? = null,
    var compareValue: Long? = null,
    var matchValues: List<Long>? = null
)
