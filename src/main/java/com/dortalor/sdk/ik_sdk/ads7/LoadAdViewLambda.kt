/*
 * Starts a banner load. It first reports the request to AdEventTracker with the original request
 * time, priority, unit and screen, then builds the request and loads it into the AdView.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

class LoadAdViewLambda(
    private val owner: AdLogger,
    private val requestTime: Long,
    private val priority: Int,
    private val adUnitId: String,
    private val screen: String,
    private val adView: AdView,
    private val requestBuilder: AdRequest.Builder
) {
    operator fun invoke() {
        AdEventTracker.reportRequest(owner, requestTime, priority, adUnitId, screen)
        adView.loadAd(requestBuilder.build())
    }
}
