package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The HP5 ad config of one screen.
 */
data class IKSdkHp5DetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var adapters: List<IKAdapterDto>? = null,
    var enable: Boolean? = null
)
