/*
 * Resolves the native collapse adapter config from the backup ad record, falling back to the
 * cached parse of the banner_collapse_native ad unit config when the record's single ad unit id is
 * null or blank.
 */
package com.dortalor.sdk.ik_sdk.startup2

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

private class NativeCollapseNativeLoader {
    suspend fun load(): IKAdapterDto? {
        var adapterDto = com.dortalor.sdk.ik_sdk.db.AdConfigService.fetchBackupAd()?.nativeCollapseNative
        val id = adapterDto?.getSingle()?.getAdUnitId()
        if (id.isNullOrBlank()) {
            // Parsing happens only while the cached value is null; a failure leaves null for a
            // retry.
            if (AdapterRegistry.eleventhAdapter == null) {
                AdapterRegistry.eleventhAdapter =
                    runCatching {
                            SDKDataHolder.getObjectSdk(
                                com.dortalor.sdk.ik_sdk.ads.AdConfig2.adUnitConfigs["banner_collapse_native"],
                                IKAdapterDto::class.java
                            )
                        }
                        .getOrNull()
            }
            adapterDto = AdapterRegistry.eleventhAdapter
        }
        return adapterDto
    }
}
