/*
 * Starts one rewarded ad load. It first reports the request to AdEventTracker with its time,
 * index, ad unit and placement, then hands it to RewardedAd.load, whose result arrives through the
 * given RewardedLoadCallback.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class RewardedLoadJob(
    private val manager: BannerViewModel,
    private val requestTimeMillis: Long,
    private val loadIndex: Int,
    private val adUnitId: String,
    private val placement: String?,
    private val context: Context,
    private val adRequest: AdManagerAdRequest,
    private val callback: RewardedLoadCallback,
) {
    fun load() {
        AdEventTracker.trackLoad(manager, requestTimeMillis, loadIndex, adUnitId, placement)
        RewardedAd.load(context, adUnitId, adRequest, callback)
    }
}
