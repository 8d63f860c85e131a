/*
 * Requests each flattened ad unit in order until one request succeeds, while a widget load runs
 * alongside in the manager scope as a fallback. If every unit fails, the widget result is handled
 * if there is one; otherwise the listener gets a show failure.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun AdUnitLoopLambda(
    managerScope: CoroutineScope,
    flattenedAdUnits: List<Triple<String, Int, IKAdUnitDto>>,
    placementId: String,
    listener: AdEventListener4,
    errorListener: IKAdError,
    programmaticOrThirdParty: String,
    widgetMeta: IKSdkProdWidgetDetailDto
) {
    // The widget load starts before the loop so that it overlaps the ad requests, and it is
    // awaited only after every unit has failed.
    val skipWidgetDeferred = managerScope.async {
        LoadWidgetCoroutine(placementId, widgetMeta).await()
    }

    for ((adNetwork, _, adUnit) in flattenedAdUnits) {
        val result = AdUnitFetcher.requestAdWithListener(
            placementId,
            adNetwork,
            adUnit,
            DelegatingAdCallback(listener),
        )
        if (result) {
            // The first successful request ends the search, so later units are never requested.
            return
        }
    }

    val fallbackWidget = skipWidgetDeferred.await()
    if (fallbackWidget != null) {
        AdUnitFetcher.handleWidgetResult(fallbackWidget, placementId, listener)
    } else {
        // This failure passes programmaticOrThirdParty as the placement and a fixed "unknown"
        // network.
        listener.onAdShowFail(
            error = errorListener,
            placementId = programmaticOrThirdParty,
            adNetwork = "unknown"
        )
    }
}
