package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The config of the custom native layouts: one entry per trigger.
 */
data class IKSdkCustomNCLDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkCustomNCLDetailDto>? = null
)
