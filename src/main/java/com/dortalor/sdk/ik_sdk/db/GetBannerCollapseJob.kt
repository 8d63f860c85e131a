/*
 * Reads the stored collapse banner config and returns null if the dao is missing or anything
 * throws.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal class GetBannerCollapseJob {

    suspend fun run(): IKSdkBannerCollapseDto? {
        return runCatching {
            AdConfigService.dao()?.getSDKBannerCollapse()
        }.getOrNull()
    }
}
