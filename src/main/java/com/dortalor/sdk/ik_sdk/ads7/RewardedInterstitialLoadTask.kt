/*
 * Records the start of a rewarded interstitial load with the event tracker, then asks the ads SDK
 * to load the unit, with the result delivered to the given callback.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class RewardedInterstitialLoadTask(
    private val loader: RewardedInterstitialLoader,
    private val timeoutMs: Long,
    private val adFormat: Int,
    private val adUnitId: String,
    private val placement: String,
    private val context: Context,
    private val request: AdRequest,
    private val callback: RewardedInterstitialLoadCallback
) {

    suspend fun run() {
        // The start is logged before the load call, so the tracker sees the event before any
        // callback can fire.
        AdEventTracker.trackLoadStart(loader, timeoutMs, adFormat, adUnitId, placement)
        RewardedInterstitialAd.load(context, adUnitId, request, callback)
    }
}
