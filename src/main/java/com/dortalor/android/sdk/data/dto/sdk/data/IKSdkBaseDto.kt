package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of one ad format: how its units load, how many are kept ready, and the
 * networks to load from.
 */
open class IKSdkBaseDto {
    var loadMode: String? = null
    var maxQueue: Int? = null
    var label: String? = null
    var adapters: List<IKAdapterDto>? = null
}
