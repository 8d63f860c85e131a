/*
 * Records the start of an app-open ad load with the event tracker, then asks the ads SDK to load
 * the unit, with the outcome delivered to the given AppOpenLoadCallback.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class AppOpenLoadTask(
    private val loader: AppOpenAdLoader,
    private val timeoutMs: Long,
    private val adFormat: Int,
    private val adUnitId: String,
    private val placement: String,
    private val context: Context,
    private val request: AdRequest,
    private val callback: AppOpenLoadCallback
) {

    suspend fun run() {
        AdEventTracker.trackLoadStart(loader, timeoutMs, adFormat, adUnitId, placement)
        // Returns right after issuing the request; success or failure arrives later through
        // callback.
        AppOpenAd.load(context, adUnitId, request, callback)
    }
}
