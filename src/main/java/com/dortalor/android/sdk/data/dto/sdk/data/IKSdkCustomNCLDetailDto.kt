package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The config of one custom native layout: its trigger and when its close button appears, in
 * milliseconds.
 */
data class IKSdkCustomNCLDetailDto(
    var screenName: String? = null,
    var timeOutClose: Long? = null
)
