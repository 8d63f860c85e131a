/*
 * Wraps one PAG rewarded-ad load as a callable object: invoking it first records a load-start
 * event through AdEventTracker with the stored adapter, start time, floor, unit and screen, then
 * passes the unit id, request and callback to PAGRewardedAd.loadAd.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

// Helper Coroutine để thực thi logic PAG SDK (Tracking & Load)
class LoadRewardedAdCoroutine(
    private val adapter: PagRewardedLoader,
    private val startTime: Long,
    private val highestFloor: Int,
    private val adUnitId: String,
    private val screen: String,
    private val rewardRequest: PAGRewardedRequest,
    private val rewardLoadCallback: PagRewardedLoadCallback
) {
    suspend operator fun invoke() {
        // 1. Tracking
        AdEventTracker.trackLoadStart(adapter, startTime, highestFloor, adUnitId, screen)
        
        // 2. Load Ad
        PAGRewardedAd.loadAd(
            adUnitId,
            rewardRequest,
            rewardLoadCallback
        )
    }
}
