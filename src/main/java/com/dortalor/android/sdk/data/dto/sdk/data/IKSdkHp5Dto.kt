package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The product config of the HP5 placements: one entry per screen.
 */
data class IKSdkHp5Dto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkHp5DetailDto>? = null
)
