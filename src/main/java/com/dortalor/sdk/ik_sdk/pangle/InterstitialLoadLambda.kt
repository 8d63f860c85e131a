/*
 * Logs a load request to AdEventTracker and then starts the Pangle interstitial load, whose
 * outcome arrives on the given InterstitialLoadCallback.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class InterstitialLoadLambda(private val loader: PagInterstitialLoader, private val startTime: Long, private val priority: Int, private val unitId: String, private val requestId: String, private val request: PAGInterstitialRequest, private val listener: InterstitialLoadCallback) {
    fun invoke() {
        // Tracking comes first, so the request is recorded before any outcome the listener
        // reports.
        AdEventTracker.trackLoadRequest(loader, startTime, priority, unitId, requestId)
        PAGInterstitialAd.loadAd(unitId, request, listener)
    }
}
