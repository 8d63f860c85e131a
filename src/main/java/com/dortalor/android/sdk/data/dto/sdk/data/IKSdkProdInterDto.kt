package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The product config of interstitial ads: one entry per screen.
 */
data class IKSdkProdInterDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdInterDetailDto>? = null
)
