/*
 * Resolves the banner_collapse_inline adapter config, taking the backup ad record when its single
 * ad unit id is non-blank and otherwise a lazily cached copy parsed from the ad unit configs.
 */
package com.dortalor.sdk.ik_sdk.startup2

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

private class BannerCollapseInlineLoader {
    suspend fun load(): IKAdapterDto? {
        var adapterDto = com.dortalor.sdk.ik_sdk.db.AdConfigService.fetchBackupAd()?.bannerCollapseInline
        val id = adapterDto?.getSingle()?.getAdUnitId()
        if (id.isNullOrBlank()) {
            if (AdapterRegistry.tenthAdapter == null) {
                AdapterRegistry.tenthAdapter =
                    runCatching {
                            SDKDataHolder.getObjectSdk(
                                com.dortalor.sdk.ik_sdk.ads.AdConfig2.adUnitConfigs["banner_collapse_inline"],
                                IKAdapterDto::class.java
                            )
                        }
                        .getOrNull()
            }
            // A backup record with a blank id is replaced here, by null if parsing also failed.
            adapterDto = AdapterRegistry.tenthAdapter
        }
        return adapterDto
    }
}
