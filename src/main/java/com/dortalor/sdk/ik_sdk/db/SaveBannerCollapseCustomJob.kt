/*
 * Replaces the custom collapse banner config. It first stores it with the current time in
 * AdCache.adCache, then clears the table and inserts the new row.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto

internal class SaveBannerCollapseCustomJob(
    private val bannerCollapseCustom: IKSdkBannerCollapseCustomDto
) {

    suspend fun run(): Result<Unit?> {
        runCatching {
            AdCache.adCache = Pair(System.currentTimeMillis(), bannerCollapseCustom)
        }
        // A failed delete is ignored and the insert still runs; only the insert's result is
        // returned.
        runCatching {
            AdConfigService.dao()?.deleteAllSDKBannerCollapseCustom()
        }
        return runCatching {
            AdConfigService.dao()?.insertSDKBannerCollapseCustom(bannerCollapseCustom)
        }
    }
}
