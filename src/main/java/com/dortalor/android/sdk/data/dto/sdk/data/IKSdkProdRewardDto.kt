package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The product config of rewarded ads: one entry per screen.
 */
data class IKSdkProdRewardDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdRewardDetailDto>? = null
)
