/*
 * Loads an ad by walking the sorted ad units in order and stopping at the first one that
 * NetworkState.tryLoadAdUnit accepts, while a widget ad is fetched at the same time as a fallback.
 * The fetch starts before the loop so that it overlaps the attempts. If no unit is accepted, the
 * fetched ad is loaded on NetworkState's scope, and if the fetch gave null the callback receives
 * the stored error for the placement.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AdWaterfallLoadLambda(
    val adUnits: List<Triple<String, Int, IKAdUnitDto>>,
    val adUnitId: String,
    val callback: AdEventListener4,
    val error: IKAdError,
    val placement: String,
    val widgetDto: IKSdkProdWidgetDetailDto
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val deferredInfo =
            scope.async(block = FetchWidgetCoroutine(adUnitId, widgetDto))
        val iterator = adUnits.iterator()
        while (iterator.hasNext()) {
            val adUnitInfo = iterator.next()
            val network = adUnitInfo.first
            val adUnit = adUnitInfo.third
            // Each attempt gets the callback wrapped in a new ListenerWrapper instead of the raw
            // listener.
            val tryLoadAdUnit = NetworkState.tryLoadAdUnit(
                adUnitId,
                network,
                adUnit,
                ListenerWrapper(callback)
            )
            // A true result ends the method here, and on this path the deferred widget fetch is
            // neither awaited nor cancelled.
            if (tryLoadAdUnit) {
                return
            }
        }

        // No ad unit in the waterfall loaded, fall back to the fetched widget ad
        val preloadedAd = deferredInfo.await()
        if (preloadedAd != null) {
            NetworkState.scope.launchWithSupervisorJob(
                LoadAdCoroutine(
                    preloadedAd,
                    adUnitId,
                    widgetDto,
                    callback
                )
            )
        } else {
            callback.onAdLoadFail(error, placement, "unknown")
        }
    }
}
