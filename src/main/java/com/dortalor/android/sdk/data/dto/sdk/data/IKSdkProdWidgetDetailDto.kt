package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The config of one screen's widget ad (banner, native, collapsible banner): its format, the
 * networks to load from and how it is laid out.
 */
data class IKSdkProdWidgetDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var adapters: List<IKAdapterDto>? = null,
    var enable: Boolean? = null,
    var layoutType: String? = null,
    var enableBackup: Boolean? = null,
    var adSize: IKAdSizeDto? = null,
    var collapsePosition: String? = null
) {
    fun getAdUnitRandomByAdapter(adNetwork: String): IKAdUnitDto? =
        adapters?.filter { it.adNetwork == adNetwork && it.enable != false }
            ?.flatMap { it.adData.orEmpty() }
            ?.filter { !it.adUnitId.isNullOrBlank() }
            ?.randomOrNull()
}
