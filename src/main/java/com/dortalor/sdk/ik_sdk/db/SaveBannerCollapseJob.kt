/*
 * Replaces the collapse banner config: caches it with the current time in
 * AdCache.bannerCollapseCache, deletes the old rows, then inserts it.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal class SaveBannerCollapseJob(
    private val bannerCollapse: IKSdkBannerCollapseDto
) {

    suspend fun run(): Result<Unit?> {
        runCatching {
            AdCache.bannerCollapseCache = Pair(System.currentTimeMillis(), bannerCollapse)
        }
        runCatching {
            AdConfigService.dao()?.deleteAllSDKBannerCollapse()
        }
        // Only an insert failure reaches the caller; cache and delete errors are dropped.
        return runCatching {
            AdConfigService.dao()?.insertSDKBannerCollapse(bannerCollapse)
        }
    }
}
