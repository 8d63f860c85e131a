/*
 * Starts loading a rewarded interstitial ad. It logs the load start with the delay, priority, unit
 * id and placement, then passes the prepared request to the ad library. The result of the load
 * arrives later through the given callback.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class RewardedInterstitialLoader(
    private val config: AdManagerAdapter,
    private val delayMillis: Long,
    private val priority: Int,
    private val adUnitId: String,
    private val placementName: String,
    private val context: Context,
    private val request: AdManagerAdRequest,
    private val callback: RewardedInterstitialLoadCallback,
) {
    suspend fun load() {
        AdEventTracker.logLoadStart(config, delayMillis, priority, adUnitId, placementName)
        // This call returns before loading finishes, and success or failure is delivered only to
        // the callback.
        RewardedInterstitialAd.load(context, adUnitId, request, callback)
    }
}
