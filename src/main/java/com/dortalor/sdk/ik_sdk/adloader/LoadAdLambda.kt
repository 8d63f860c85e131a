/*
 * A suspending function object that, when run, logs the load request with AdEventTracker using the
 * captured timing, priority, unit and script values, then starts the prepared request on the
 * banner view.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import kotlinx.coroutines.CoroutineScope

class LoadAdLambda(
    private val loader: AdManagerAdapter2,
    private val startTime: Long,
    private val priority: Int,
    private val unitId: String,
    private val loadScript: String,
    private val adView: AdManagerAdView,
    private val adRequest: AdManagerAdRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is logged before loadAd so that it is recorded ahead of the load starting.
        AdEventTracker.onLoadRequest(loader, startTime, priority, unitId, loadScript)
        adView.loadAd(adRequest)
    }
}
