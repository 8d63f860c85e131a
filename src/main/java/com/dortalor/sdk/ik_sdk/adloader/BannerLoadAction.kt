/*
 * Starts one banner load when invoked on a coroutine scope. It first records the start event for
 * the owning CollapsibleBannerAd with the given start time, priority, unit id and ad type. It then
 * loads the ad view with a request built from the supplied builder.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import kotlinx.coroutines.CoroutineScope

class BannerLoadAction(
    private val owner: CollapsibleBannerAd,
    private val startTime: Long,
    private val priority: Int,
    private val adUnitId: String,
    private val adType: String,
    private val adView: AdManagerAdView,
    private val requestBuilder: AdManagerAdRequest.Builder
) {
    suspend operator fun CoroutineScope.invoke() {
        AdEventTracker.trackStart(
            loader = owner,
            startTime = startTime,
            adPriority = priority,
            adUnitId = adUnitId,
            adType = adType
        )
        // The request is built at call time, so builder changes made before invoking are included.
        adView.loadAd(requestBuilder.build())
    }
}
