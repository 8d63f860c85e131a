/*
 * Reads the stored custom collapse banner config. Returns null when the dao is null or the query
 * throws.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto

internal class GetBannerCollapseCustomJob {

    suspend fun run(): IKSdkBannerCollapseCustomDto? {
        return runCatching {
            AdConfigService.dao()?.getSDKBannerCollapseCustom()
        }.getOrNull()
    }
}
