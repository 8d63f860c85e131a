/*
 * Looks up the reward configuration for one screen, returning null when the owner's helper is not
 * an AdConfigService.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.dortalor.ads.reward.RewardAdManager
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.sdk.ik_sdk.db.AdConfigService

class FetchRewardDetail(private val owner: RewardAdManager, private val screenId: String) {
    suspend fun fetch(): IKSdkProdRewardDetailDto? {
        // A failed cast gives null instead of throwing.
        val service = owner.lazyHelper.value as? AdConfigService ?: return null
        return service.fetchRewardDetail(screenId)
    }
}
