package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The product config of widget ads: one entry per screen.
 */
data class IKSdkProdWidgetDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdWidgetDetailDto>? = null
)
