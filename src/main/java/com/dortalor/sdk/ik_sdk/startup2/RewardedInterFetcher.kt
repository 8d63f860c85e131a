/*
 * Picks the rewarded interstitial adapter config, preferring the backup ad's config and otherwise
 * using a stored config cached in AdapterRegistry.
 */
package com.dortalor.sdk.ik_sdk.startup2

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.AdConfig2
import com.dortalor.sdk.ik_sdk.db.AdConfigService

internal object RewardedInterFetcher {

    suspend operator fun invoke(): IKAdapterDto? {
        var rewardedInterDto = AdConfigService.getBackupAd()?.rewardedInterConfig
        val adUnitId = rewardedInterDto?.single?.adUnitId
        // Without a usable backup ad unit, fall back to the cached stored config
        if (adUnitId == null || adUnitId.isBlank()) {
            if (AdapterRegistry.sixthAdapter == null) {
                // A failed or empty load leaves the cache null, so the next call tries the load
                // again.
                AdapterRegistry.sixthAdapter = runCatching {
                    SDKDataHolder.getObjectSdk(
                        AdConfig2.adFormatKeys["rewarded_inter"],
                        IKAdapterDto::class.java
                    )
                }.getOrNull()
            }
            rewardedInterDto = AdapterRegistry.sixthAdapter
        }
        // Null only when neither source yields a config.
        return rewardedInterDto
    }
}
