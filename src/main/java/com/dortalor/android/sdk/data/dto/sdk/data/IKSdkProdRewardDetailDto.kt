package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The rewarded ad config of one screen: its format and the networks to load from.
 */
data class IKSdkProdRewardDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var adapters: List<IKAdapterDto>? = null,
    var enable: Boolean? = null
)
