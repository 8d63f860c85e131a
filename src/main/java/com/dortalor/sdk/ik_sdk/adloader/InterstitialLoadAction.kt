/*
 * Starts one Ad Manager interstitial load: load records the attempt with AdEventTracker.trackLoad
 * and then passes the context, unit id, request and InterstitialLoadCallback to
 * AdManagerInterstitialAd.load, whose result arrives later through that callback.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class InterstitialLoadAction(
    private val owner: AdPresenter,
    private val startTimeMillis: Long,
    private val priority: Int,
    private val adUnitId: String,
    private val placement: String,
    private val context: Context,
    private val request: AdManagerAdRequest,
    private val callback: InterstitialLoadCallback
) {
    fun load() {
        // Tracked before the SDK call, so the count includes loads that later fail.
        AdEventTracker.trackLoad(
            owner = owner,
            startTimeMillis = startTimeMillis,
            priority = priority,
            adUnitId = adUnitId,
            placement = placement
        )
        AdManagerInterstitialAd.load(context, adUnitId, request, callback)
    }
}
