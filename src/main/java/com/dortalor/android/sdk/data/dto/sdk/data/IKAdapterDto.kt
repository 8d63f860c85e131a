package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad network of a placement in the SDK's config and the ad units to load from it.
 */
data class IKAdapterDto(
    var adNetwork: String? = null,
    var showPriority: Int? = null,
    var enable: Boolean? = null,
    var enablePreload: Boolean? = null,
    var customTag: String? = null,
    var adSize: IKAdSizeDto? = null,
    var adData: List<IKAdUnitDto>? = null
) {
    /** The one ad unit of this network, when it has exactly one. */
    fun getSingle(): IKAdUnitDto? = adData?.singleOrNull()
}
