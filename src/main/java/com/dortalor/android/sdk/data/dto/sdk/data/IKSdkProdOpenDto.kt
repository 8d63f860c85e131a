package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The product config of app-open ads: one entry per screen.
 */
data class IKSdkProdOpenDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdOpenDetailDto>? = null
)
