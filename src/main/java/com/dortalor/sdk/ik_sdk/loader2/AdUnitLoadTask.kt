/*
 * Loads an ad for one placement by trying an ordered list of ad units, with a widget-detail load
 * started at the same time as the fallback. run tries the units one at a time and stops at the
 * first that loads. If none loads, it awaits the widget result and shows it as a LoadedAd, or
 * reports the stored error and tag to the listener.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AdUnitLoadTask(
    private val adUnits: List<Triple<String, Any, IKAdUnitDto>>,
    private val placement: String,
    private val listener: AdEventListener4,
    private val error: IKAdError,
    private val tag: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) {
    suspend fun run(scope: CoroutineScope) {
        val widgetDetailDeferred = scope.async {
            WidgetDetailLoader(placement, widgetDetail).load()
        }
        var isLoaded = false
        // The labelled run lets return@loop leave the whole forEach, not just the current pass;
        // with three units where the second loads, the third is never tried.
        run loop@{
            adUnits.forEach { unit ->
                val callback = ForwardingAdCallback(listener)
                val loaded = ServiceLocator.loadAdUnit(
                    placement,
                    unit.first,
                    unit.third,
                    callback
                )
                if (loaded) {
                    isLoaded = true
                    return@loop
                }
            }
        }
        if (isLoaded) return

        val loadedAd = widgetDetailDeferred.await() as LoadedAd?
        if (loadedAd != null) {
            ServiceLocator.showLoadedAd(loadedAd, placement, listener)
            return
        }

        listener.onLoadFailed(error, tag, "unknown")
    }
}
