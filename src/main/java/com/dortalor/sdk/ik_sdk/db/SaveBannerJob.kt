/*
 * Replaces the stored banner config. It first records it with the current millisecond time in
 * AdCache.billingCache, then deletes the old rows and inserts it. Delete errors are ignored.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

internal class SaveBannerJob(
    private val banner: IKSdkBannerDto
) {

    suspend fun run(): Result<Unit?> {
        runCatching {
            AdCache.billingCache = Pair(System.currentTimeMillis(), banner)
        }
        runCatching {
            AdConfigService.dao()?.deleteAllSDKBanner()
        }
        return runCatching {
            AdConfigService.dao()?.insertSDKBanner(banner)
        }
    }
}
