/*
 * Reads the SDK reward-inter entry through the DAO, giving null if the DAO is absent or the read
 * throws.
 */
package com.dortalor.sdk.ik_sdk.db

internal class LoadSdkRewardInter {
    suspend fun invoke(): Any? {
        return runCatching { AdConfigService.dao()?.getSDKRewardInter() }.getOrNull()
    }
}
