package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The backup ad units the SDK falls back on when a screen's own ads fail.
 */
data class IKSdkBackupAdDto(
    var idAuto: Int? = null,
    var adConfigs: List<IKAdapterDto>? = null
)
