package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the given ad units in order while [LoadScreenAdCoroutine] runs in parallel:
 *
 *  • First unit that loads → return immediately (skips rest).
 *  • All failed → await the parallel result and show it, or report
 *    [AdEventListener4.onAdRetryFailed] when there is none.
 */
private class AdUnitLoadingLoop(
    private val adUnits: List<Triple<String, *, IKAdUnitDto>>,
    private val screen: String,
    private val listener: AdEventListener4,
    private val error: IKAdError,
    private val adNetworkName: String,
    private val itemAds: IKSdkProdWidgetDetailDto
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        // The screen ad is started before the loop so that both loads run at the same time.
        val deferredScreenAd = scope.async { LoadScreenAdCoroutine(screen, itemAds)() }
        // With an empty list the loop does nothing and the parallel result decides.
        adUnits.forEach { (adUnitId, _, unit) ->
            val stop = ItemAdLoader.loadAdUnit(screen, adUnitId, unit, AdUnitLoadListener(listener))
            // Returning here ends invoke without awaiting or showing the parallel screen ad.
            if (stop) return
        }
        // This suspends until the parallel load finishes. It runs only after every unit has been
        // tried.
        val screenLoaded = deferredScreenAd.await()
        if (screenLoaded != null) {
            ItemAdLoader.showAd(screenLoaded, screen, listener)
        } else {
            listener.onAdRetryFailed(error, adNetworkName, "unknown")
        }
    }
}
