/*
 * Replaces the saved reward. It stamps AdCache.rewardCache with the current time, deletes all
 * reward rows, then inserts this one.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.CoroutineScope

internal class SaveReward(private val reward: IKSdkRewardDto) {
    suspend fun invoke(scope: CoroutineScope): Result<Unit?> {
        runCatching { AdCache.rewardCache = System.currentTimeMillis() to reward }
        runCatching { AdConfigService.dao()?.deleteAllSDKReward() }
        // Only the insert's outcome is returned, and a missing DAO counts as success with null.
        return runCatching { AdConfigService.dao()?.insertSDKReward(reward) }
    }
}
