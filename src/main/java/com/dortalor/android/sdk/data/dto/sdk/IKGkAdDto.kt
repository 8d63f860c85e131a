package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * The network kept per ad format for the GK flow.
 */
data class IKGkAdDto(
    var idAuto: Int? = null,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    var nativeAd: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null
)
