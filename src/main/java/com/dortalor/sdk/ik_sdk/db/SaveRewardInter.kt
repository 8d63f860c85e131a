/*
 * Replaces the saved reward-inter entry. It stamps AdCache.rewardInterCache with the current time,
 * deletes all such rows, then inserts this one.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import kotlinx.coroutines.CoroutineScope

internal class SaveRewardInter(private val rewardInter: IKSdkRewardInterDto) {
    suspend fun invoke(scope: CoroutineScope): Result<Unit?> {
        runCatching { AdCache.rewardInterCache = System.currentTimeMillis() to rewardInter }
        runCatching { AdConfigService.dao()?.deleteAllSDKRewardInter() }
        // Errors from the first two steps are swallowed, so only the insert's outcome reaches the
        // caller.
        return runCatching { AdConfigService.dao()?.insertSDKRewardInter(rewardInter) }
    }
}
