/*
 * Starts an AdMob rewarded ad load for a provider. It records a request event, then passes the
 * context, unit id and prebuilt request to RewardedAd.load.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class RewardedAdLoadTask(
    private val owner: RewardedAdProvider,
    private val startTime: Long,
    private val priority: Int,
    private val unitId: String,
    private val placement: String?,
    private val context: Context,
    private val request: AdRequest,
    private val callback: RewardedLoadCallback
) {
    fun run() {
        // The request is recorded here; loadAd has already recorded the load start.
        AdEventTracker.trackRequest(owner, startTime, priority, unitId, placement)
        // RewardedAd.load returns at once, and the loaded ad or the failure arrives later through
        // callback.
        RewardedAd.load(context, unitId, request, callback)
    }
}
