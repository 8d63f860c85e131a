package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The interstitial config of one screen: its format and the networks to load from.
 */
data class IKSdkProdInterDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var adapters: List<IKAdapterDto>? = null,
    var enable: Boolean? = null
)
