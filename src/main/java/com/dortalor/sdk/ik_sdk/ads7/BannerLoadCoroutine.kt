/*
 * Starts a banner load when invoked. It first records a load-start event with the delay, slot
 * index, placement and ad unit name, then asks the AdView to load the prepared request.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class BannerLoadCoroutine(
    private val loader: AdMobAdapter2,
    private val delayMillis: Long,
    private val slotIndex: Int,
    private val placement: String?,
    private val adUnit: String,
    private val adView: AdView,
    private val adRequest: AdRequest
) {
    operator fun invoke() {
        AdEventTracker.trackLoadStart(loader = loader, delayMs = delayMillis, index = slotIndex, placement = placement, adUnitName = adUnit)
        // The load runs asynchronously, and its outcome arrives through the listener attached to
        // the AdView.
        adView.loadAd(adRequest)
    }
}
